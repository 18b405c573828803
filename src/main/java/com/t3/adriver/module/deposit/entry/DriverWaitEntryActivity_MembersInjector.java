/*
 * Injects a DriverWaitEntryActivity in a fixed order: first the base Dagger activity's android
 * injector, then the base MVP activity's presenter, then the activity's own userRepository field.
 * Each value is taken from its Provider at injection time. create and the constructor only store
 * the three providers.
 */
package com.t3.adriver.module.deposit.entry;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the android injector and presenter of the base classes, then DriverWaitEntryActivity's own user
 * repository.
 */
public final class DriverWaitEntryActivity_MembersInjector implements MembersInjector<DriverWaitEntryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DriverWaitEntryPresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DriverWaitEntryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DriverWaitEntryPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<DriverWaitEntryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DriverWaitEntryPresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DriverWaitEntryActivity_MembersInjector(
        androidInjectorProvider, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(DriverWaitEntryActivity instance) {
    // The providers' get calls run on each injectMembers call, not when the injector is built.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because the field is package-visible and this
   * class sits in the same package.
   */
  public static void injectUserRepository(DriverWaitEntryActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
