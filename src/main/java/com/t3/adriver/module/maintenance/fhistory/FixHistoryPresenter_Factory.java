/*
 * Dagger factory that builds a FixHistoryPresenter from a fragment provider and a repository
 * provider. Each get() call invokes both providers and the constructor, so this class caches no
 * instance. create wraps the providers for the component, and newInstance builds a presenter
 * straight from objects that are already resolved.
 */
package com.t3.adriver.module.maintenance.fhistory;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FixHistoryPresenter_Factory implements Factory<FixHistoryPresenter> {
  private final Provider<FixHistoryFragment> fragmentProvider;

  private final Provider<UserRepository> repositoryProvider;

  public FixHistoryPresenter_Factory(Provider<FixHistoryFragment> fragmentProvider,
      Provider<UserRepository> repositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FixHistoryPresenter get() {
    // The providers are resolved here rather than when the factory is created, so whether the
    // fragment or repository is shared depends only on the providers passed in.
    return new FixHistoryPresenter(fragmentProvider.get(), repositoryProvider.get());
  }

  public static FixHistoryPresenter_Factory create(
      Provider<FixHistoryFragment> fragmentProvider, Provider<UserRepository> repositoryProvider) {
    return new FixHistoryPresenter_Factory(fragmentProvider, repositoryProvider);
  }

  /** Proxies {@link FixHistoryPresenter#FixHistoryPresenter(FixHistoryFragment,UserRepository)}. */
  public static FixHistoryPresenter newInstance(
      FixHistoryFragment fragment, UserRepository repository) {
    return new FixHistoryPresenter(fragment, repository);
  }
}
