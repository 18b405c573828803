/*
 * Builds ChargePileListPresenter instances for dependency injection. get() asks each of its three
 * providers for a value on every call and passes them to newInstance, so every get() yields a new
 * presenter. create only wraps the providers, while newInstance constructs a presenter from plain
 * values.
 */
package com.briletia.car.driver.charge.chargepilelist;

import com.t3.lib.data.charging.ChargingRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargePileListPresenter_Factory implements Factory<ChargePileListPresenter> {
  private final Provider<ChargePileListFragment> fragmentProvider;

  private final Provider<ChargingRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChargePileListPresenter_Factory(
      Provider<ChargePileListFragment> fragmentProvider,
      Provider<ChargingRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChargePileListPresenter get() {
    return newInstance(
        fragmentProvider.get(), repositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ChargePileListPresenter_Factory create(
      Provider<ChargePileListFragment> fragmentProvider,
      Provider<ChargingRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChargePileListPresenter_Factory(
        fragmentProvider, repositoryProvider, userRepositoryProvider);
  }

  /**
   * Argument order matches the presenter constructor: fragment, charging repository, then user
   * repository.
   */
  public static ChargePileListPresenter newInstance(
      ChargePileListFragment fragment,
      ChargingRepository chargingRepository,
      UserRepository userRepository) {
    return new ChargePileListPresenter(fragment, chargingRepository, userRepository);
  }
}
