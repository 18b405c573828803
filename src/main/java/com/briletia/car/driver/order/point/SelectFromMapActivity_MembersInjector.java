/*
 * Fills the two fields SelectFromMapActivity inherits: the Android injector from the base Dagger
 * activity and the UserRepository from the V1 base activity. Each value is fetched from its
 * provider when injectMembers runs, not when the injector is created. create is the static entry
 * that pairs the two providers.
 */
package com.briletia.car.driver.order.point;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectFromMapActivity_MembersInjector implements MembersInjector<SelectFromMapActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SelectFromMapActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SelectFromMapActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SelectFromMapActivity_MembersInjector(
        dispatchingInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectFromMapActivity instance) {
    // The base class's injector is filled first, then the V1 layer's repository, following the
    // class hierarchy.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
  }
}
