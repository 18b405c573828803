/*
 * Builds ResetDetailPresenter instances. get asks both providers for their current values and
 * constructs a new presenter on every call. newResetDetailPresenter takes the fragment and
 * repository directly, without providers, and create wraps the constructor.
 */
package com.t3.adriver.module.attendance.reset.detail;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetDetailPresenter_Factory implements Factory<ResetDetailPresenter> {
  private final Provider<ResetDetailFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ResetDetailPresenter_Factory(Provider<ResetDetailFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ResetDetailPresenter get() {
    // Nothing is cached here, so whether presenters are shared depends on whoever holds this
    // factory.
    return new ResetDetailPresenter(fragmentProvider.get(), userRepositoryProvider.get());
  }

  public static ResetDetailPresenter_Factory create(Provider<ResetDetailFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ResetDetailPresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  public static ResetDetailPresenter newResetDetailPresenter(ResetDetailFragment view,
      UserRepository userRepository) {
    return new ResetDetailPresenter(view, userRepository);
  }
}
