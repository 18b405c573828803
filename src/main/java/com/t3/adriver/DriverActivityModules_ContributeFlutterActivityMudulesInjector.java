/*
 * Registers FlutterActivity from the com.t3.adriver.module.flutter package for Dagger injection,
 * through a child subcomponent and a Factory entry keyed by that class in the activity injector
 * map.
 */
package com.t3.adriver;

import com.t3.adriver.module.flutter.FlutterActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeFlutterActivityMudulesInjector.FlutterActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeFlutterActivityMudulesInjector {
  private DriverActivityModules_ContributeFlutterActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(FlutterActivity.class)
  abstract AndroidInjector.Factory<?> bindFlutterActivityFactory(FlutterActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface FlutterActivitySubcomponent extends AndroidInjector<FlutterActivity> {
    /**
     * Factory.create receives the activity instance and returns the subcomponent whose inject call
     * fills the activity's fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FlutterActivity> {}
  }
}
