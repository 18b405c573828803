/*
 * Fills a MaintenanceHomeActivity with the two dependencies its base classes declare. The Android
 * injector goes to BaseDaggerActivity and the user repository to BaseDaggerV1Activity, each
 * through that class's own injector.
 */
package com.t3.adriver.module.maintenance.home;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MaintenanceHomeActivity_MembersInjector implements MembersInjector<MaintenanceHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<UserRepository> userRepository;

  public MaintenanceHomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepository) {
    this.dispatchingInjector = dispatchingInjector;
    this.userRepository = userRepository;
  }

  public static MembersInjector<MaintenanceHomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepository) {
    return new MaintenanceHomeActivity_MembersInjector(dispatchingInjector, userRepository);
  }

  @Override
  public void injectMembers(MaintenanceHomeActivity instance) {
    // The base-most class's field is set first, then the subclass's; each provider is queried once
    // per injectMembers call, so a new instance per call depends only on the provider.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjector.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepository.get());
  }
}
