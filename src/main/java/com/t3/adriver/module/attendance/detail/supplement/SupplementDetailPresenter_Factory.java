/*
 * Builds SupplementDetailPresenter instances for injection from a fragment provider and a
 * UserRepository provider. get and providePresenter create a new presenter on every call, reading
 * both providers each time. The static newSupplementDetailPresenter builds one from ready values
 * without providers.
 */
package com.t3.adriver.module.attendance.detail.supplement;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplementDetailPresenter_Factory implements Factory<SupplementDetailPresenter> {
  private final Provider<SupplementDetailFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SupplementDetailPresenter_Factory(
      Provider<SupplementDetailFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SupplementDetailPresenter get() {
    return providePresenter();
  }

  public SupplementDetailPresenter providePresenter() {
    return new SupplementDetailPresenter(fragmentProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static SupplementDetailPresenter_Factory create(
      Provider<SupplementDetailFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SupplementDetailPresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  /**
   * Bypasses the providers, so the caller must pass the exact fragment this presenter will drive.
   */
  public static SupplementDetailPresenter newSupplementDetailPresenter(
      SupplementDetailFragment supplementDetailFragment, UserRepository userRepository) {
    return new SupplementDetailPresenter(
        supplementDetailFragment, userRepository);
  }
}
