/*
 * Registers ApplyCompensationActivity for injection by generating a subcomponent and placing its
 * factory in the activity-class map.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.compensation.ApplyCompensationActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector.ApplyCompensationActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector {
  private DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector() {}

  /**
   * The key is ApplyCompensationActivity.class; an activity of any other runtime class never
   * reaches this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ApplyCompensationActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(ApplyCompensationActivitySubcomponent.Factory builder);

  /**
   * Being a subcomponent, it sees every binding of its parent, plus anything scoped to one
   * activity instance.
   */
  @ActivityScope
  @Subcomponent
  public interface ApplyCompensationActivitySubcomponent extends AndroidInjector<ApplyCompensationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ApplyCompensationActivity> {}
  }
}
