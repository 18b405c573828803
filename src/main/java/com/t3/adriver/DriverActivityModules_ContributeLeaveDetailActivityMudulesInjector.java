/*
 * Lets LeaveDetailActivity be injected. A subcomponent for the activity is declared here, and its
 * Factory goes into the multibound map that activity injection consults by class.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.detail.LeaveDetailActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector.LeaveDetailActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector {
  private DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector() {}

  /**
   * The map value is the subcomponent's Factory, so each injection of LeaveDetailActivity through
   * this entry creates a fresh subcomponent via create.
   */
  @Binds
  @IntoMap
  @ClassKey(LeaveDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindLeaveDetailActivityFactory(LeaveDetailActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface LeaveDetailActivitySubcomponent extends AndroidInjector<LeaveDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LeaveDetailActivity> {}
  }
}
