/*
 * Gives NavigationActivity its own subcomponent and registers that subcomponent's Factory in the
 * class-keyed activity injector map, which routes injection of NavigationActivity to it.
 */
package com.t3.adriver;

import com.t3.adriver.module.service.NavigationActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeNavigationActivityMudulesInjector.NavigationActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeNavigationActivityMudulesInjector {
  private DriverActivityModules_ContributeNavigationActivityMudulesInjector() {}

  /**
   * The parameter type ties the map value to NavigationActivitySubcomponent.Factory, which Dagger
   * implements for the subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(NavigationActivity.class)
  abstract AndroidInjector.Factory<?> bindNavigationActivityFactory(NavigationActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface NavigationActivitySubcomponent extends AndroidInjector<NavigationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavigationActivity> {}
  }
}
