/*
 * Wires ChargingMainFragment into dagger.android's class-keyed map of injector factories. A
 * component that includes this module can build the @FragmentScope subcomponent below whenever a
 * ChargingMainFragment asks to be injected. That subcomponent then fills the fragment's @Inject
 * members.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.charge.main.ChargingMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ChargingMainFragment; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector.ChargingMainFragmentSubcomponent.class)
public abstract class ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector {
  /**
   * The class is only read as a Dagger module and is never instantiated.
   */
  private ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector() {}

  /**
   * A second binding under the same class key would make the map multibinding fail as a duplicate
   * key when the component is built.
   */
  @Binds
  @IntoMap
  @ClassKey(ChargingMainFragment.class)
  abstract AndroidInjector.Factory<?> bindChargingMainFragmentFactory(
      ChargingMainFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ChargingMainFragmentSubcomponent extends AndroidInjector<ChargingMainFragment> {
    /**
     * create(fragment) binds the given instance inside the subcomponent, so its bindings can
     * depend on the fragment itself.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargingMainFragment> {}
  }
}
