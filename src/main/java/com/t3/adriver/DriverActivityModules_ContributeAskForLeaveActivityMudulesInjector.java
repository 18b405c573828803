/*
 * Generated wiring through which AskForLeaveActivity is injected: a subcomponent per instance,
 * reached by its class key.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.leave.AskForLeaveActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector.AskForLeaveActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector {
  private DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector() {}

  /**
   * The factory is stored under AskForLeaveActivity.class in the map shared by all contributed
   * activities.
   */
  @Binds
  @IntoMap
  @ClassKey(AskForLeaveActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(AskForLeaveActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings last only for one subcomponent, so for one activity instance.
   */
  @ActivityScope
  @Subcomponent
  public interface AskForLeaveActivitySubcomponent extends AndroidInjector<AskForLeaveActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AskForLeaveActivity> {}
  }
}
