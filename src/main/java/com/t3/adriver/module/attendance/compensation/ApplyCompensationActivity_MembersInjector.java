/*
 * Injects ApplyCompensationActivity's fields, the Android injector and the UserRepository, each
 * taken from its provider on every injection.
 */
package com.t3.adriver.module.attendance.compensation;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ApplyCompensationActivity_MembersInjector implements MembersInjector<ApplyCompensationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  public ApplyCompensationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ApplyCompensationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<UserRepository> userRepositoryProvider) {
    return new ApplyCompensationActivity_MembersInjector(dispatchingInjector, userRepositoryProvider);
  }

  @Override
  public void injectMembers(ApplyCompensationActivity instance) {
    // The static injectors of the two base classes are used in turn: the Android injector goes in
    // through BaseDaggerActivity's helper and the repository through BaseDaggerV1Activity's, so
    // fields the activity inherits are filled by its parents' helpers.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
