/*
 * Dagger factory for FrindDriverMapPresenter. It keeps providers for the fragment and the
 * repository and builds a presenter from them on each get(). The static create method wraps given
 * providers, and newFrindDriverMapPresenter builds a presenter straight from given instances.
 */
package com.t3.adriver.module.finddriver;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrindDriverMapPresenter_Factory implements Factory<FrindDriverMapPresenter> {
  private final Provider<FrindDriverMapFragment> fragmentProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public FrindDriverMapPresenter_Factory(
      Provider<FrindDriverMapFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FrindDriverMapPresenter get() {
    // Both providers are asked again on every call, and a new presenter is constructed each time.
    return new FrindDriverMapPresenter(fragmentProvider.get(), userRepositoryProvider.get());
  }

  public static FrindDriverMapPresenter_Factory create(
      Provider<FrindDriverMapFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FrindDriverMapPresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  /** Proxies {@link FrindDriverMapPresenter#FrindDriverMapPresenter(FrindDriverMapFragment, UserRepository)}. */
  public static FrindDriverMapPresenter newFrindDriverMapPresenter(
      FrindDriverMapFragment view, UserRepository userRepository) {
    // Skips the providers and uses the given instances as they are.
    return new FrindDriverMapPresenter(view, userRepository);
  }
}
