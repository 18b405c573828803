/*
 * Injects ChargingMainActivity through Dagger Android, with one @ActivityScope subcomponent per
 * activity instance. That subcomponent is built by a factory that this module binds into the map
 * of injector factories keyed by class.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.charge.main.ChargingMainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ChargingMainActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeActivityModules_ContributeChargingMainActivityInjector.ChargingMainActivitySubcomponent.class)
public abstract class ChargeActivityModules_ContributeChargingMainActivityInjector {
  /**
   * The constructor is private so the module cannot be instantiated; Dagger reads only its
   * annotations.
   */
  private ChargeActivityModules_ContributeChargingMainActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ChargingMainActivity.class)
  abstract AndroidInjector.Factory<?> bindChargingMainActivityFactory(
      ChargingMainActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ChargingMainActivitySubcomponent extends AndroidInjector<ChargingMainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargingMainActivity> {}
  }
}
