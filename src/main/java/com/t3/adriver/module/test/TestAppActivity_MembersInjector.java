/*
 * Fills TestAppActivity's injected fields. injectMembers asks each provider for an instance and
 * writes it into the activity: first through the base classes' injectors for the dispatching
 * Android injector and the base presenter, then into this class's own presenter and userRepository
 * fields. The static helpers perform the plain field assignments and can be called on their own.
 */
package com.t3.adriver.module.test;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TestAppActivity_MembersInjector implements MembersInjector<TestAppActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<TestAppPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TestAppActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<TestAppPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<TestAppActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<TestAppPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TestAppActivity_MembersInjector(
        dispatchingInjectorProvider, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(TestAppActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // presenterProvider is asked a second time here. The base field and this field therefore hold
    // the same object only if the provider returns a scoped instance.
    injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, which is possible because the field is package-private and this
   * class is in the same package.
   */
  public static void injectPresenter(TestAppActivity instance, TestAppPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserRepository(
      TestAppActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
