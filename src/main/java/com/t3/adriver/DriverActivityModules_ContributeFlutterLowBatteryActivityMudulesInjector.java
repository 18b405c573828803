/*
 * Adds FlutterLowBatteryActivity to activity injection. Including this module declares its
 * subcomponent under the parent component and adds the subcomponent's Factory to the map under
 * FlutterLowBatteryActivity.class, which is how an injector finds the right factory at run time.
 */
package com.t3.adriver;

import com.t3.adriver.module.flutter.lowbattery.FlutterLowBatteryActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector.FlutterLowBatteryActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector {
  private DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector() {}

  /**
   * This entry is separate from the FlutterActivity entry because the class keys differ.
   */
  @Binds
  @IntoMap
  @ClassKey(FlutterLowBatteryActivity.class)
  abstract AndroidInjector.Factory<?> bindFlutterLowBatteryActivityFactory(FlutterLowBatteryActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface FlutterLowBatteryActivitySubcomponent extends AndroidInjector<FlutterLowBatteryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FlutterLowBatteryActivity> {}
  }
}
