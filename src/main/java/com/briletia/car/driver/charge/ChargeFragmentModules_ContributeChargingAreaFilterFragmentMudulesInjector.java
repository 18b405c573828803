/*
 * Lets Dagger inject ChargingAreaFilterFragment. The module installs the nested subcomponent and
 * binds its factory into the class-keyed map, and each fragment instance gets a fresh subcomponent
 * from that map.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.charge.main.filter.ChargingAreaFilterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ChargingAreaFilterFragment; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector.ChargingAreaFilterFragmentSubcomponent.class)
public abstract class ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector {
  private ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ChargingAreaFilterFragment.class)
  abstract AndroidInjector.Factory<?> bindChargingAreaFilterFragmentFactory(
      ChargingAreaFilterFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ChargingAreaFilterFragmentSubcomponent extends AndroidInjector<ChargingAreaFilterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargingAreaFilterFragment> {}
  }
}
