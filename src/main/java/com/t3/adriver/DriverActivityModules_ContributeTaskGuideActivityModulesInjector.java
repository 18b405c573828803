/*
 * Registers TaskGuideActivity for dagger.android injection. Its subcomponent factory becomes a map
 * entry keyed by the activity class, and the dispatching injector reads that entry to build the
 * subcomponent.
 */
package com.t3.adriver;

import com.t3.adriver.module.home.TaskGuideActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeTaskGuideActivityModulesInjector.TaskGuideActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeTaskGuideActivityModulesInjector {
  private DriverActivityModules_ContributeTaskGuideActivityModulesInjector() {}

  /**
   * If this contribution is removed, TaskGuideActivity has no factory entry in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(TaskGuideActivity.class)
  abstract AndroidInjector.Factory<?> bindTaskGuideActivityFactory(TaskGuideActivitySubcomponent.Factory builder);

  /**
   * ActivityScope instances inside this subcomponent last as long as the subcomponent built for
   * one activity.
   */
  @ActivityScope
  @Subcomponent
  public interface TaskGuideActivitySubcomponent extends AndroidInjector<TaskGuideActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaskGuideActivity> {}
  }
}
