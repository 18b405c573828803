/*
 * Provides the injection path for TakeLeaveHistoryActivity: declaring the subcomponent, then
 * contributing its factory under the activity's class so a class-based lookup returns it.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.takeleave.history.TakeLeaveHistoryActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector.TakeLeaveHistoryActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector {
  /**
   * This private constructor blocks instantiation; the module holds only abstract bindings.
   */
  private DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector() {}

  /**
   * The key is the activity class itself, so the lookup must be made for that exact type.
   */
  @Binds
  @IntoMap
  @ClassKey(TakeLeaveHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindTakeLeaveHistoryActivityFactory(TakeLeaveHistoryActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface TakeLeaveHistoryActivitySubcomponent extends AndroidInjector<TakeLeaveHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TakeLeaveHistoryActivity> {}
  }
}
