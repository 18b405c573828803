/*
 * Fills an OpenFreePayActivity's injected fields from three providers: the Android injector, the
 * presenter and the user repository. injectMembers sets them in that order, each taking a value
 * from its provider's get(). The presenter must be in place before onCreate, because initViews may
 * already call it.
 */
package com.briletia.car.driver.charge.openfreepay;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OpenFreePayActivity_MembersInjector implements MembersInjector<OpenFreePayActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchInjectorProvider;

  private final Provider<OpenFreePayPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OpenFreePayActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchInjectorProvider,
      Provider<OpenFreePayPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchInjectorProvider = dispatchInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<OpenFreePayActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchInjectorProvider,
      Provider<OpenFreePayPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OpenFreePayActivity_MembersInjector(
        dispatchInjectorProvider, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(OpenFreePayActivity instance) {
    // The base classes' injectors set the inherited fields first. The only field this class
    // declares itself is set last.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(
      OpenFreePayActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
