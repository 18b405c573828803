/*
 * Provides the injection path for AppointmentDetailActivity: its factory is bound into the
 * activity-class map and builds a scoped subcomponent per instance.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.appointment.AppointmentDetailActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector.AppointmentDetailActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector {
  private DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector() {}

  /**
   * Lookup matches AppointmentDetailActivity.class exactly; there is no fallback to a superclass
   * key.
   */
  @Binds
  @IntoMap
  @ClassKey(AppointmentDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(AppointmentDetailActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface AppointmentDetailActivitySubcomponent extends AndroidInjector<AppointmentDetailActivity> {
    /**
     * The factory's create call receives the activity and yields its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentDetailActivity> {}
  }
}
