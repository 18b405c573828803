/*
 * Wires ChargingScanFragment into dagger.android's class-keyed map of injector factories. A
 * component that includes this module builds the @FragmentScope subcomponent below when a
 * ChargingScanFragment asks to be injected. The subcomponent then fills the fragment's @Inject
 * members.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.charge.scan.ChargingScanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ChargingScanFragment; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector.ChargingScanFragmentSubcomponent.class)
public abstract class ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector {
  /**
   * The class is never instantiated; Dagger only reads its annotations.
   */
  private ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector() {}

  /**
   * Binding the same class key twice in one component fails the map multibinding as a duplicate
   * key.
   */
  @Binds
  @IntoMap
  @ClassKey(ChargingScanFragment.class)
  abstract AndroidInjector.Factory<?> bindChargingScanFragmentFactory(
      ChargingScanFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ChargingScanFragmentSubcomponent extends AndroidInjector<ChargingScanFragment> {
    /**
     * create(fragment) makes the passed fragment instance available as a binding inside the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargingScanFragment> {}
  }
}
