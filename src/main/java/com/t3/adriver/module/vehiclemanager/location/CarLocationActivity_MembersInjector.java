/*
 * Fills a CarLocationActivity's injected members through Dagger. Each injectMembers call asks its
 * two providers for fresh values and passes them to the two base-class injectors, first the
 * Android injector and then the user repository.
 */
package com.t3.adriver.module.vehiclemanager.location;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * The constructor and create() both only store the providers; nothing is fetched from them until
 * injectMembers runs.
 */
public final class CarLocationActivity_MembersInjector implements MembersInjector<CarLocationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CarLocationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CarLocationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CarLocationActivity_MembersInjector(dispatchingInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(CarLocationActivity instance) {
    // Calls get() on every injection rather than caching, so the provider's scope decides whether
    // instances are shared.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
