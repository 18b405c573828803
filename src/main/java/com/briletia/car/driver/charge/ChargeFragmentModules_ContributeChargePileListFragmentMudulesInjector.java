/*
 * Wires member injection for ChargePileListFragment, with one @FragmentScope subcomponent per
 * fragment instance. That subcomponent is created by a factory that this module binds into the
 * injector map keyed by fragment class.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.charge.chargepilelist.ChargePileListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ChargePileListFragment; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector.ChargePileListFragmentSubcomponent.class)
public abstract class ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector {
  private ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector() {}

  /**
   * Adds the factory under ChargePileListFragment.class. A second binding for the same key fails
   * the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(ChargePileListFragment.class)
  abstract AndroidInjector.Factory<?> bindChargePileListFragmentFactory(
      ChargePileListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ChargePileListFragmentSubcomponent extends AndroidInjector<ChargePileListFragment> {
    /**
     * create takes the fragment instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargePileListFragment> {}
  }
}
