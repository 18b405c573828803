/*
 * Dagger factory that builds a FixDetailPresenter from two providers, taking a fragment and a
 * repository from them on every get() call.
 */
package com.t3.adriver.module.maintenance.fix;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FixDetailPresenter_Factory implements Factory<FixDetailPresenter> {
  private final Provider<FixDetailFragment> fragmentProvider;

  private final Provider<UserRepository> repositoryProvider;

  public FixDetailPresenter_Factory(
      Provider<FixDetailFragment> fragmentProvider,
      Provider<UserRepository> repositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FixDetailPresenter get() {
    // Each call constructs a new presenter; the factory keeps no instance of its own.
    return new FixDetailPresenter(fragmentProvider.get(), repositoryProvider.get());
  }

  public static FixDetailPresenter_Factory create(
      Provider<FixDetailFragment> fragmentProvider,
      Provider<UserRepository> repositoryProvider) {
    return new FixDetailPresenter_Factory(fragmentProvider, repositoryProvider);
  }

  /** Proxies {@link FixDetailPresenter#FixDetailPresenter(FixDetailFragment, UserRepository)}. */
  public static FixDetailPresenter newFixDetailPresenter(
      FixDetailFragment view,
      UserRepository repository) {
    // Builds a presenter directly from instances the caller already holds, without going through
    // the providers.
    return new FixDetailPresenter(view, repository);
  }
}
