/*
 * Lets MaintenanceHomeActivity receive injected fields through a dedicated subcomponent. Its
 * Factory sits in the map keyed by MaintenanceHomeActivity.class, and activity injection picks it
 * from there.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.home.MaintenanceHomeActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector.MaintenanceHomeActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector {
  private DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MaintenanceHomeActivity.class)
  abstract AndroidInjector.Factory<?> bindMaintenanceHomeActivityFactory(MaintenanceHomeActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface MaintenanceHomeActivitySubcomponent extends AndroidInjector<MaintenanceHomeActivity> {
    /**
     * The Factory takes no extra parameters, so the subcomponent is created only from a
     * MaintenanceHomeActivity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MaintenanceHomeActivity> {}
  }
}
