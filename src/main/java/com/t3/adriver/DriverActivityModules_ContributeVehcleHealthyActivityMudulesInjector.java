/*
 * Declares the injection subcomponent for VehcleHealthyActivity and publishes its factory in the
 * class-keyed map, so the dispatching injector can construct it on demand.
 */
package com.t3.adriver;

import com.t3.adriver.module.healthy.VehcleHealthyActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector.VehcleHealthyActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector {
  private DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(VehcleHealthyActivity.class)
  abstract AndroidInjector.Factory<?> bindVehcleHealthyActivityFactory(VehcleHealthyActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface VehcleHealthyActivitySubcomponent extends AndroidInjector<VehcleHealthyActivity> {
    /**
     * create returns an AndroidInjector for this activity; the caller then invokes inject with the
     * same instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VehcleHealthyActivity> {}
  }
}
