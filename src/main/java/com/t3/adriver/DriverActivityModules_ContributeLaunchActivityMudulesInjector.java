/*
 * Registers LaunchActivity for Dagger injection. It declares a LaunchActivity subcomponent under
 * the installing component and binds its Factory under LaunchActivity.class in the activity
 * factory map.
 */
package com.t3.adriver;

import com.t3.adriver.module.launch.LaunchActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeLaunchActivityMudulesInjector.LaunchActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeLaunchActivityMudulesInjector {
  private DriverActivityModules_ContributeLaunchActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(LaunchActivity.class)
  abstract AndroidInjector.Factory<?> bindLaunchActivityFactory(LaunchActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are created once per subcomponent, so one LaunchActivity subcomponent
   * reuses them.
   */
  @ActivityScope
  @Subcomponent
  public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LaunchActivity> {}
  }
}
