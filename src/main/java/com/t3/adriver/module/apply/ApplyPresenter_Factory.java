/*
 * Builds ApplyPresenter for dependency injection from providers of the fragment and the
 * repository. get() and createPresenter() take a fresh value from each provider on every call, so
 * each call creates a new presenter. newInstance skips the providers and takes both values
 * directly.
 */
package com.t3.adriver.module.apply;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyPresenter_Factory implements Factory<ApplyPresenter> {
  private final Provider<ApplyFragment> fragmentProvider;

  private final Provider<UserRepository> repositoryProvider;

  public ApplyPresenter_Factory(Provider<ApplyFragment> fragmentProvider,
      Provider<UserRepository> repositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApplyPresenter get() {
    return createPresenter();
  }

  public ApplyPresenter createPresenter() {
    return new ApplyPresenter(fragmentProvider.get(), repositoryProvider.get());
  }

  public static ApplyPresenter_Factory create(Provider<ApplyFragment> fragmentProvider,
      Provider<UserRepository> repositoryProvider) {
    return new ApplyPresenter_Factory(fragmentProvider, repositoryProvider);
  }

  public static ApplyPresenter newInstance(ApplyFragment fragment, UserRepository userRepository) {
    return new ApplyPresenter(fragment, userRepository);
  }
}
