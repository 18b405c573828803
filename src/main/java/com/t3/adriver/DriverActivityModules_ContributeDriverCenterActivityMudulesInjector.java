/*
 * Wires DriverCenterActivity into activity injection. The parent component that includes this
 * module gains a DriverCenterActivitySubcomponent, and that subcomponent's Factory is added to the
 * factory map keyed by class.
 */
package com.t3.adriver;

import com.t3.adriver.module.account.center.DriverCenterActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeDriverCenterActivityMudulesInjector.DriverCenterActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeDriverCenterActivityMudulesInjector {
  private DriverActivityModules_ContributeDriverCenterActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(DriverCenterActivity.class)
  abstract AndroidInjector.Factory<?> bindDriverCenterActivityFactory(DriverCenterActivitySubcomponent.Factory builder);

  /**
   * Bindings marked with ActivityScope are created once per subcomponent, so each
   * DriverCenterActivity subcomponent holds its own copies for as long as it lives.
   */
  @ActivityScope
  @Subcomponent
  public interface DriverCenterActivitySubcomponent extends AndroidInjector<DriverCenterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DriverCenterActivity> {}
  }
}
