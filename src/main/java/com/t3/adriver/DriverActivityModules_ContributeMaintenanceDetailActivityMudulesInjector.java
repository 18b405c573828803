/*
 * Makes MaintenanceDetailActivity injectable. The module attaches a MaintenanceDetailActivity
 * subcomponent to the component that installs it and puts the subcomponent's Factory into the
 * class-keyed activity injector map, where a lookup by the activity's class finds it.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.detail.MaintenanceDetailActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector {
  private DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector() {}

  /**
   * Only one module may bind the MaintenanceDetailActivity key into this map; a duplicate key
   * makes the Dagger build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(MaintenanceDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindMaintenanceDetailActivityFactory(MaintenanceDetailActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface MaintenanceDetailActivitySubcomponent extends AndroidInjector<MaintenanceDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MaintenanceDetailActivity> {}
  }
}
