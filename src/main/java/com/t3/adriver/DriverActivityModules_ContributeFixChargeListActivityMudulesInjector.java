/*
 * Connects FixChargeListActivity to the dagger.android injection path. A subcomponent scoped to
 * the activity is declared here, and its Factory is bound into the activity-keyed factory map of
 * the parent component.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.charge.FixChargeListActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeFixChargeListActivityMudulesInjector.FixChargeListActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeFixChargeListActivityMudulesInjector {
  private DriverActivityModules_ContributeFixChargeListActivityMudulesInjector() {}

  /**
   * If this module is not installed in the parent component, the map has no factory for
   * FixChargeListActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(FixChargeListActivity.class)
  abstract AndroidInjector.Factory<?> bindFixChargeListActivityFactory(FixChargeListActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface FixChargeListActivitySubcomponent extends AndroidInjector<FixChargeListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FixChargeListActivity> {}
  }
}
