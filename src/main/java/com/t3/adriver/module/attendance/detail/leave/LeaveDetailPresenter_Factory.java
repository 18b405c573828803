/*
 * Supplies LeaveDetailPresenter instances from a fragment provider and a repository provider. Each
 * get() call resolves both providers and constructs a new presenter, so nothing is cached here.
 */
package com.t3.adriver.module.attendance.detail.leave;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveDetailPresenter_Factory implements Factory<LeaveDetailPresenter> {
  private final Provider<LeaveDetailFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LeaveDetailPresenter_Factory(Provider<LeaveDetailFragment> fragmentProvider, Provider<UserRepository> userRepositoryProvider) {  
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LeaveDetailPresenter get() {  
    return new LeaveDetailPresenter(fragmentProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only stores the providers; they are not called until get() runs.
   */
  public static LeaveDetailPresenter_Factory create(Provider<LeaveDetailFragment> fragmentProvider, Provider<UserRepository> userRepositoryProvider) {  
      return new LeaveDetailPresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  /**
   * Builds a presenter directly from ready values, bypassing the providers altogether.
   */
  public static LeaveDetailPresenter proxyNewInstance(LeaveDetailFragment fragment, UserRepository userRepository) {  
    return new LeaveDetailPresenter(fragment, userRepository);
  }
}
