/*
 * Generated injection wiring for CarLocationActivity, filing its subcomponent factory in the
 * activity-class map.
 */
package com.t3.adriver;

import com.t3.adriver.module.vehiclemanager.location.CarLocationActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeCarLocationActivityMudulesInjector.CarLocationActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeCarLocationActivityMudulesInjector {
  private DriverActivityModules_ContributeCarLocationActivityMudulesInjector() {}

  /**
   * The factory is bound under CarLocationActivity.class; a duplicate of that key anywhere in the
   * graph would fail at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(CarLocationActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(CarLocationActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface CarLocationActivitySubcomponent extends AndroidInjector<CarLocationActivity> {
    /**
     * A new subcomponent per create call keeps ActivityScope state limited to one activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CarLocationActivity> {}
  }
}
