/*
 * Fills an activity's fields from two providers: the Android injector used by the dagger base
 * activity and the UserRepository used by the V1 base activity. injectMembers asks each provider
 * for a value on every call, so whatever bound the providers decides whether instances are shared.
 * The fields themselves are written through the static helpers of each base class.
 */
package com.t3.adriver.module.service;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NavigationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<NavigationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NavigationActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // The helper for the more general dagger base activity runs first, then the one for the V1
    // layer.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
  }
}
