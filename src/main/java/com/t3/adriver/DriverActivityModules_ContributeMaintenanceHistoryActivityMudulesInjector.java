/*
 * Registers MaintenanceHistoryActivity with Dagger activity injection. It declares a child
 * subcomponent for the activity and binds the subcomponent's Factory under
 * MaintenanceHistoryActivity.class in the factory map the parent exposes.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.mhistory.MaintenanceHistoryActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector.MaintenanceHistoryActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector {
  private DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MaintenanceHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindMaintenanceHistoryActivityFactory(MaintenanceHistoryActivitySubcomponent.Factory builder);

  /**
   * With ActivityScope, scoped bindings resolved here are held by this subcomponent and reused
   * within it, not shared with other subcomponents.
   */
  @ActivityScope
  @Subcomponent
  public interface MaintenanceHistoryActivitySubcomponent extends AndroidInjector<MaintenanceHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MaintenanceHistoryActivity> {}
  }
}
