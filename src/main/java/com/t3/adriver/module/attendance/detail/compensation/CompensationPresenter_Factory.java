/*
 * Dagger factory that builds a CompensationPresenter from providers for the detail fragment and
 * the user repository. Every get() call reads both providers and returns a new presenter. The
 * static newInstance does the same with values that are already resolved.
 */
package com.t3.adriver.module.attendance.detail.compensation;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompensationPresenter_Factory implements Factory<CompensationPresenter> {
  /**
   * Providers are stored here and only read when get() runs.
   */
  private final Provider<CompensationDetailFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CompensationPresenter_Factory(Provider<CompensationDetailFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CompensationPresenter get() {
    return newPresenter();
  }

  public CompensationPresenter newPresenter() {
    return new CompensationPresenter(fragmentProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static CompensationPresenter_Factory create(
      Provider<CompensationDetailFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CompensationPresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  /**
   * Skips the providers and passes the given fragment and repository straight to the constructor.
   */
  public static CompensationPresenter newInstance(CompensationDetailFragment fragment, UserRepository userRepository) {
    return new CompensationPresenter(fragment, userRepository);
  }
}
