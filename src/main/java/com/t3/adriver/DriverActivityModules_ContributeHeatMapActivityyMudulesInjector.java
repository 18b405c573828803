/*
 * Wires HeatMapActivity into activity injection. A child subcomponent for the activity is
 * declared, and its Factory is bound under the HeatMapActivity class key in the injector map.
 */
package com.t3.adriver;

import com.t3.adriver.module.heatmap.HeatMapActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeHeatMapActivityyMudulesInjector.HeatMapActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeHeatMapActivityyMudulesInjector {
  private DriverActivityModules_ContributeHeatMapActivityyMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(HeatMapActivity.class)
  abstract AndroidInjector.Factory<?> bindHeatMapActivityFactory(HeatMapActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings inside this subcomponent are created once per HeatMapActivity subcomponent and
   * reused only within it.
   */
  @ActivityScope
  @Subcomponent
  public interface HeatMapActivitySubcomponent extends AndroidInjector<HeatMapActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HeatMapActivity> {}
  }
}
