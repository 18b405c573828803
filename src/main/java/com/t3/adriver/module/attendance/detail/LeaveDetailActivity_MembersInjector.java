/*
 * Fills the base-class dependencies of LeaveDetailActivity: an Android injector and a
 * UserRepository. The constructor and create only store the two providers, and nothing is resolved
 * then. injectMembers calls get() on each provider at injection time and writes the results
 * through the base-class helpers, the injector first and then the repository.
 */
package com.t3.adriver.module.attendance.detail;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LeaveDetailActivity_MembersInjector
    implements MembersInjector<LeaveDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LeaveDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<LeaveDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LeaveDetailActivity_MembersInjector(
        dispatchingInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(LeaveDetailActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
  }
}
