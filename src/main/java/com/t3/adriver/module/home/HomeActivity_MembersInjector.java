/*
 * Fills HomeActivity's injected fields from four providers, asking each provider for a value once
 * per injectMembers call. The Android injector and the user repository are set through the base
 * classes' injectors, and configRepository and amapManager are then assigned directly. Direct
 * assignment works because those fields are package-visible in this same package.
 */
package com.t3.adriver.module.home;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.config.ConfigRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AMapManager> amapManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> amapManagerProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.amapManagerProvider = amapManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> amapManagerProvider) {
    return new HomeActivity_MembersInjector(
        dispatchingInjectorProvider,
        userRepositoryProvider,
        configRepositoryProvider,
        amapManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Base-class fields are set first, working down the class hierarchy, and this class's own
    // fields come last.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectAmapManager(instance, amapManagerProvider.get());
  }

  /**
   * Static, so a caller can set this one field without building a whole injector.
   */
  public static void injectConfigRepository(
      HomeActivity instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectAmapManager(HomeActivity instance, AMapManager amapManager) {
    instance.amapManager = amapManager;
  }
}
