/*
 * Builds TestAppPresenter for Dagger. It keeps providers for the activity, map manager and user
 * repository, and each get asks every provider for a value and passes the values to the
 * constructor, so each call returns a new presenter. create wraps a set of providers in a factory,
 * and newTestAppPresenter constructs a presenter directly from ready instances.
 */
package com.t3.adriver.module.test;

import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestAppPresenter_Factory implements Factory<TestAppPresenter> {
  private final Provider<TestAppActivity> activityProvider;

  private final Provider<AMapManager> mapManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TestAppPresenter_Factory(
      Provider<TestAppActivity> activityProvider,
      Provider<AMapManager> mapManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.mapManagerProvider = mapManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Nothing is cached here, so any scoping has to come from the component that uses this factory.
   */
  @Override
  public TestAppPresenter get() {
    return new TestAppPresenter(
        activityProvider.get(), mapManagerProvider.get(), userRepositoryProvider.get());
  }

  public static TestAppPresenter_Factory create(
      Provider<TestAppActivity> activityProvider,
      Provider<AMapManager> mapManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TestAppPresenter_Factory(
        activityProvider, mapManagerProvider, userRepositoryProvider);
  }

  public static TestAppPresenter newTestAppPresenter(
      TestAppActivity activity, AMapManager mapManager, UserRepository userRepository) {
    return new TestAppPresenter(activity, mapManager, userRepository);
  }
}
