/*
 * The module is named after the contributing method, but it wires up AttendanceCalendarActivity:
 * its factory goes into the class-keyed map and builds a subcomponent per instance.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.calendar.AttendanceCalendarActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector.AttendanceCalendarActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector {
  private DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector() {}

  /**
   * The key is AttendanceCalendarActivity.class, not the name in this module's title, because keys
   * follow the activity type.
   */
  @Binds
  @IntoMap
  @ClassKey(AttendanceCalendarActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(AttendanceCalendarActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface AttendanceCalendarActivitySubcomponent extends AndroidInjector<AttendanceCalendarActivity> {
    /**
     * The factory creates one subcomponent per activity handed to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AttendanceCalendarActivity> {}
  }
}
