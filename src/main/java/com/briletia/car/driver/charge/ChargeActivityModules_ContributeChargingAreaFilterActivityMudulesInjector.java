/*
 * Lets Dagger inject ChargingAreaFilterActivity. The module installs the nested subcomponent and
 * puts its factory into the class-keyed injector map, and each activity instance gets a fresh
 * subcomponent from it that injects its fields.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ChargingAreaFilterActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector.ChargingAreaFilterActivitySubcomponent.class)
public abstract class ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector {
  private ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ChargingAreaFilterActivity.class)
  abstract AndroidInjector.Factory<?> bindChargingAreaFilterActivityFactory(
      ChargingAreaFilterActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ChargingAreaFilterActivitySubcomponent extends AndroidInjector<ChargingAreaFilterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargingAreaFilterActivity> {}
  }
}
