/*
 * Fills the injected fields of FlutterLowBatteryActivity. injectMembers sets the Android injector
 * and the base presenter through the base classes' injectors, then sets the activity's own
 * batteryPresenter field. injectPresenter is a static setter that writes that field directly,
 * which is why the field cannot be private.
 */
package com.t3.adriver.module.flutter.lowbattery;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FlutterLowBatteryActivity_MembersInjector implements MembersInjector<FlutterLowBatteryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<FlutterBatteryPresenter> presenterProvider;

  public FlutterLowBatteryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<FlutterBatteryPresenter> presenterProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlutterLowBatteryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<FlutterBatteryPresenter> presenterProvider) {
    return new FlutterLowBatteryActivity_MembersInjector(dispatchingInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FlutterLowBatteryActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // presenterProvider.get() is called a second time here, so batteryPresenter and the base
    // class's presenter are the same object only if the provider returns a shared instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FlutterLowBatteryActivity instance,
      FlutterBatteryPresenter presenter) {
    instance.batteryPresenter = presenter;
  }
}
