/*
 * Dagger factory for MaintenanceHomePresenter. get() reads a fragment and a repository from the
 * two providers on each call and builds a new presenter, so each call returns a separate instance.
 * create() only wraps the providers. newMaintenanceHomePresenter builds a presenter from instances
 * the caller already has, without using any provider.
 */
package com.t3.adriver.module.maintenance.home;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenanceHomePresenter_Factory implements Factory<MaintenanceHomePresenter> {
  private final Provider<MaintenanceHomeFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MaintenanceHomePresenter_Factory(Provider<MaintenanceHomeFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MaintenanceHomePresenter get() {
    // Both providers are read again on every call, so the fragment and repository come from
    // whatever those providers return at that moment.
    return new MaintenanceHomePresenter(fragmentProvider.get(), userRepositoryProvider.get());
  }

  public static MaintenanceHomePresenter_Factory create(
      Provider<MaintenanceHomeFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MaintenanceHomePresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  public static MaintenanceHomePresenter newMaintenanceHomePresenter(
      MaintenanceHomeFragment view, UserRepository userRepository) {
    return new MaintenanceHomePresenter(view, userRepository);
  }
}
