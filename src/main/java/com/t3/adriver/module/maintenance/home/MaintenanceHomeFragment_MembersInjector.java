/*
 * Injects MaintenanceHomeFragment's three dependencies. First come the Android injector and
 * presenter declared by its base classes, then the user repository field declared in the fragment
 * itself. Each provider is asked once per injectMembers call.
 */
package com.t3.adriver.module.maintenance.home;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MaintenanceHomeFragment_MembersInjector implements MembersInjector<MaintenanceHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<MaintenanceHomePresenter> presenterProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MaintenanceHomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<MaintenanceHomePresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MaintenanceHomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<MaintenanceHomePresenter> presenterProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MaintenanceHomeFragment_MembersInjector(
        dispatchingInjector, presenterProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MaintenanceHomeFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjector.get());
    // Sets the presenter the fragment calls in onResume, through the base MVP fragment's injector.
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // The subclass field is set last, after both base-class fields.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which needs the fragment's userRepository field to be non-private.
   */
  public static void injectUserRepository(
      MaintenanceHomeFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
