/*
 * Lets Dagger inject HomeActivity through a subcomponent created per activity, whose Factory is
 * found in the class-keyed map of activity injector factories.
 */
package com.t3.adriver;

import com.t3.adriver.module.home.HomeActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeHomeActivityMudulesInjector.HomeActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeHomeActivityMudulesInjector {
  private DriverActivityModules_ContributeHomeActivityMudulesInjector() {}

  /**
   * The wildcard value type lets factories for different activity types share one map, and the key
   * ensures the HomeActivity factory is used only for HomeActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindHomeActivityFactory(HomeActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
