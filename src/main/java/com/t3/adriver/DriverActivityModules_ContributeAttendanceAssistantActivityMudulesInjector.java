/*
 * Registers AttendanceAssistantActivity with the injection map, pairing its class key with a
 * factory that builds a per-instance subcomponent.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.AttendanceAssistantActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector.AttendanceAssistantActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector {
  /**
   * The constructor is private because Dagger never creates this class and only processes its
   * annotations.
   */
  private DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector() {}

  /**
   * The binding puts the factory under AttendanceAssistantActivity.class, the key matched against
   * the activity's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(AttendanceAssistantActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(AttendanceAssistantActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface AttendanceAssistantActivitySubcomponent extends AndroidInjector<AttendanceAssistantActivity> {
    /**
     * Each create call yields a fresh injector for exactly one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AttendanceAssistantActivity> {}
  }
}
