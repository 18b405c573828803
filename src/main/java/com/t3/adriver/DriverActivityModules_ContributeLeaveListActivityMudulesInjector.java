/*
 * Wires LeaveListActivity into activity injection through its own subcomponent and a Factory entry
 * keyed by LeaveListActivity.class in the parent component's factory map.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.leaveList.LeaveListActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeLeaveListActivityMudulesInjector.LeaveListActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeLeaveListActivityMudulesInjector {
  private DriverActivityModules_ContributeLeaveListActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LeaveListActivity.class)
  abstract AndroidInjector.Factory<?> bindLeaveListActivityFactory(LeaveListActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface LeaveListActivitySubcomponent extends AndroidInjector<LeaveListActivity> {
    /**
     * The activity passed to create is available as a binding inside the subcomponent for as long
     * as that subcomponent exists.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LeaveListActivity> {}
  }
}
