/*
 * Builds FlutterBatteryPresenter instances for dependency injection. Each get() call pulls an
 * activity, a repository and a map manager from the three providers and hands them to the
 * presenter's constructor through newInstance. create only wraps the providers, and newInstance
 * can be called on its own when the dependencies are already at hand.
 */
package com.t3.adriver.module.flutter.lowbattery;

import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlutterBatteryPresenter_Factory implements Factory<FlutterBatteryPresenter> {
  private final Provider<FlutterLowBatteryActivity> activityProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public FlutterBatteryPresenter_Factory(Provider<FlutterLowBatteryActivity> activityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.activityProvider = activityProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public FlutterBatteryPresenter get() {
    // Providers are resolved on every call, so whether instances are shared depends on each
    // provider's scope, not on this factory.
    return newInstance(activityProvider.get(), userRepositoryProvider.get(), aMapManagerProvider.get());
  }

  public static FlutterBatteryPresenter_Factory create(Provider<FlutterLowBatteryActivity> activityProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new FlutterBatteryPresenter_Factory(activityProvider, userRepositoryProvider, aMapManagerProvider);
  }

  public static FlutterBatteryPresenter newInstance(FlutterLowBatteryActivity view,
      UserRepository userRepository, AMapManager aMapManager) {
    return new FlutterBatteryPresenter(view, userRepository, aMapManager);
  }
}
