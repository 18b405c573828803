/*
 * Dagger factory for MaintenanceHistoryPresenter. get() reads a fragment and a repository from the
 * two providers on each call and builds a new presenter, so each call returns a separate instance.
 * create() only wraps the providers. newMaintenanceHistoryPresenter builds a presenter directly
 * from the given fragment and repository, without using any provider.
 */
package com.t3.adriver.module.maintenance.mhistory;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenanceHistoryPresenter_Factory
    implements Factory<MaintenanceHistoryPresenter> {
  private final Provider<MaintenanceHistoryFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MaintenanceHistoryPresenter_Factory(
      Provider<MaintenanceHistoryFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MaintenanceHistoryPresenter get() {
    // Both providers are read on each call, so the presenter is bound to whichever fragment the
    // provider returns at that moment.
    return new MaintenanceHistoryPresenter(fragmentProvider.get(), userRepositoryProvider.get());
  }

  public static MaintenanceHistoryPresenter_Factory create(
      Provider<MaintenanceHistoryFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MaintenanceHistoryPresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  public static MaintenanceHistoryPresenter newMaintenanceHistoryPresenter(
      MaintenanceHistoryFragment view, UserRepository userRepository) {
    return new MaintenanceHistoryPresenter(view, userRepository);
  }
}
