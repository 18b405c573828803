/*
 * Injects the fields that AttendanceAssistantActivity inherits, by passing values from two
 * providers to the member injectors of BaseDaggerActivity and BaseDaggerV1Activity.
 */
package com.t3.adriver.module.attendance;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AttendanceAssistantActivity_MembersInjector implements MembersInjector<AttendanceAssistantActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public AttendanceAssistantActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AttendanceAssistantActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new AttendanceAssistantActivity_MembersInjector(dispatchingInjector, userRepositoryProvider);
  }

  /**
   * The activity has no injected fields of its own, so injection only delegates to the two
   * base-class injectors, the Android injector first and the user repository second; the providers
   * are read on every call, so each injection gets whatever instances they hand out at that time.
   */
  @Override
  public void injectMembers(AttendanceAssistantActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
