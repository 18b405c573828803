/*
 * Dagger factory that builds a CancelLeaveDetailPresenter from providers for the fragment and the
 * user repository. Every get() call reads both providers and returns a new presenter. The static
 * newInstance does the same with values that are already resolved.
 */
package com.t3.adriver.module.attendance.detail.cancel;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelLeaveDetailPresenter_Factory implements Factory<CancelLeaveDetailPresenter> {
  /**
   * Providers are stored here and only read when get() runs.
   */
  private final Provider<CancelLeaveDetailFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CancelLeaveDetailPresenter_Factory(Provider<CancelLeaveDetailFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CancelLeaveDetailPresenter get() {
    return newPresenter();
  }

  public CancelLeaveDetailPresenter newPresenter() {
    return new CancelLeaveDetailPresenter(fragmentProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static CancelLeaveDetailPresenter_Factory create(
      Provider<CancelLeaveDetailFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CancelLeaveDetailPresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  /**
   * Skips the providers and passes the given fragment and repository straight to the constructor.
   */
  public static CancelLeaveDetailPresenter newInstance(CancelLeaveDetailFragment fragment, UserRepository userRepository) {
    return new CancelLeaveDetailPresenter(fragment, userRepository);
  }
}
