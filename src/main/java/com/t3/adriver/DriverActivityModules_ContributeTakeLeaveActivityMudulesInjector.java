/*
 * Sets up injection for TakeLeaveActivity. The module's subcomponent list exposes the factory, and
 * the @Binds method files that factory under the activity class in the injector map.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.takeleave.TakeLeaveActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector.TakeLeaveActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector {
  private DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector() {}

  /**
   * The map value type is wildcarded, which lets factories for different activities share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(TakeLeaveActivity.class)
  abstract AndroidInjector.Factory<?> bindTakeLeaveActivityFactory(TakeLeaveActivitySubcomponent.Factory builder);

  /**
   * Each injected TakeLeaveActivity gets a new subcomponent, so ActivityScope bindings are per
   * screen instance.
   */
  @ActivityScope
  @Subcomponent
  public interface TakeLeaveActivitySubcomponent extends AndroidInjector<TakeLeaveActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TakeLeaveActivity> {}
  }
}
