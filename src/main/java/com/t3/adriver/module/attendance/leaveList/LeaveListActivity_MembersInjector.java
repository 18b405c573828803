/*
 * Dagger members injector for LeaveListActivity. It has no fields of its own to fill, so it only
 * forwards the Android injector and UserRepository to the injectors of its base classes.
 */
package com.t3.adriver.module.attendance.leaveList;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LeaveListActivity_MembersInjector implements MembersInjector<LeaveListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<UserRepository> userRepository;

  public LeaveListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepository) {
    this.dispatchingInjector = dispatchingInjector;
    this.userRepository = userRepository;
  }

  public static MembersInjector<LeaveListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepository) {
    return new LeaveListActivity_MembersInjector(dispatchingInjector, userRepository);
  }

  @Override
  public void injectMembers(LeaveListActivity instance) {
    // The base-class fields are filled in this order, each from a fresh get() on its provider.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepository.get());
  }
}
