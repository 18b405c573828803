/*
 * Dagger factory for HeatMapPresenter. Each get() builds a new presenter from the current values
 * of the fragment and repository providers. create wraps the providers. newInstance builds a
 * presenter directly from values already in hand.
 */
package com.t3.adriver.module.heatmap;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeatMapPresenter_Factory implements Factory<HeatMapPresenter> {
  private final Provider<HeatMapFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public HeatMapPresenter_Factory(
      Provider<HeatMapFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HeatMapPresenter get() {
    return new HeatMapPresenter(fragmentProvider.get(), userRepositoryProvider.get());
  }

  public static HeatMapPresenter_Factory create(
      Provider<HeatMapFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new HeatMapPresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  public static HeatMapPresenter newInstance(
      HeatMapFragment baseFragment, UserRepository userRepository) {
    return new HeatMapPresenter(baseFragment, userRepository);
  }
}
