/*
 * Fills the activity's injected fields: injectMembers takes one instance from each provider and
 * hands it to the base classes' own injectors, the Android injector first, then the user
 * repository that onCreate reads. create is the static entry point that pairs the two providers
 * with a new injector.
 */
package com.t3.adriver.module.vehiclemanager.service;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VehicleManagerActivity_MembersInjector implements MembersInjector<VehicleManagerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public VehicleManagerActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<UserRepository> userRepositoryProvider) {  
      this.androidInjectorProvider = androidInjectorProvider;
      this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<VehicleManagerActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<UserRepository> userRepositoryProvider) {
      return new VehicleManagerActivity_MembersInjector(androidInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(VehicleManagerActivity instance) {
    // get is called on every injection, so whether activities share instances depends on what each
    // provider returns.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
