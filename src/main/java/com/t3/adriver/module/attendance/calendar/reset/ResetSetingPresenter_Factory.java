/*
 * Builds ResetSetingPresenter instances for dependency injection, pulling the fragment and the
 * UserRepository from their providers each time one is requested.
 */
package com.t3.adriver.module.attendance.calendar.reset;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetSetingPresenter_Factory implements Factory<ResetSetingPresenter> {
  private final Provider<ResetSetingFragment> fragmentProvider;

  private final Provider<UserRepository> repositoryProvider;

  public ResetSetingPresenter_Factory(
      Provider<ResetSetingFragment> fragmentProvider,
      Provider<UserRepository> repositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetSetingPresenter get() {
    // Each get() builds a new presenter with fresh provider values; nothing is cached.
    return createPresenter();
  }

  public ResetSetingPresenter createPresenter() {
    return new ResetSetingPresenter(fragmentProvider.get(), repositoryProvider.get());
  }

  /**
   * Only wraps the two providers; no presenter is built until get() runs.
   */
  public static ResetSetingPresenter_Factory create(
      Provider<ResetSetingFragment> fragmentProvider,
      Provider<UserRepository> repositoryProvider) {
    return new ResetSetingPresenter_Factory(fragmentProvider, repositoryProvider);
  }

  /** Proxies {@link ResetSetingPresenter#ResetSetingPresenter(ResetSetingFragment, UserRepository)}. */
  public static ResetSetingPresenter newResetSetingPresenter(
      ResetSetingFragment mvpView, UserRepository userRepository) {
    // Builds a presenter from values already in hand, without going through the providers.
    return new ResetSetingPresenter(mvpView, userRepository);
  }
}
