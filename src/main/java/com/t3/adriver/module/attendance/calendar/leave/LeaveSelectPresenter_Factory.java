/*
 * Supplies LeaveSelectPresenter instances for injection: get() takes the fragment and
 * UserRepository from their providers and builds a presenter. The static create and newInstance
 * build the factory or a presenter directly.
 */
package com.t3.adriver.module.attendance.calendar.leave;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveSelectPresenter_Factory implements Factory<LeaveSelectPresenter> {
  private final Provider<LeaveSelectFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LeaveSelectPresenter_Factory(Provider<LeaveSelectFragment> fragmentProvider, Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LeaveSelectPresenter get() {
    return createPresenter();
  }

  /**
   * A new presenter is built on every call; this factory keeps no instance.
   */
  public LeaveSelectPresenter createPresenter() {
    return newInstance(fragmentProvider.get(), userRepositoryProvider.get());
  }

  public static LeaveSelectPresenter_Factory create(Provider<LeaveSelectFragment> fragmentProvider, Provider<UserRepository> userRepositoryProvider) {
    return new LeaveSelectPresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  public static LeaveSelectPresenter newInstance(LeaveSelectFragment view, UserRepository userRepository) {
    return new LeaveSelectPresenter(view, userRepository);
  }
}
