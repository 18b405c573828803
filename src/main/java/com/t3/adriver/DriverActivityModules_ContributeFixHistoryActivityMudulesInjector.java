/*
 * Lets FixHistoryActivity receive injected members. The module attaches a FixHistoryActivity
 * subcomponent to the component that installs it and binds the subcomponent's Factory into the
 * multibinding map, keyed by class, that activity injection is dispatched through.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.fhistory.FixHistoryActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeFixHistoryActivityMudulesInjector.FixHistoryActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeFixHistoryActivityMudulesInjector {
  private DriverActivityModules_ContributeFixHistoryActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(FixHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindFixHistoryActivityFactory(FixHistoryActivitySubcomponent.Factory builder);

  /**
   * ActivityScope ties scoped objects to one subcomponent. Each call to the Factory creates a new
   * subcomponent, so those objects are not shared between subcomponents.
   */
  @ActivityScope
  @Subcomponent
  public interface FixHistoryActivitySubcomponent extends AndroidInjector<FixHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FixHistoryActivity> {}
  }
}
