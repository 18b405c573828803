/*
 * Fills the injected fields HeatMapActivity inherits. injectMembers sets the
 * DispatchingAndroidInjector through the BaseDaggerActivity injector and the UserRepository
 * through the BaseDaggerV1Activity injector. Each provider is queried on every injection, and no
 * field declared in HeatMapActivity itself is set here.
 */
package com.t3.adriver.module.heatmap;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HeatMapActivity_MembersInjector implements MembersInjector<HeatMapActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<UserRepository> userRepository;

  public HeatMapActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepository) {
    this.dispatchingInjector = dispatchingInjector;
    this.userRepository = userRepository;
  }

  public static MembersInjector<HeatMapActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepository) {
    return new HeatMapActivity_MembersInjector(dispatchingInjector, userRepository);
  }

  @Override
  public void injectMembers(HeatMapActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepository.get());
  }
}
