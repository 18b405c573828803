/*
 * Wires SelectLocationFragment into dagger.android's class-keyed map of injector factories. A
 * component that includes this module builds the @FragmentScope subcomponent below when a
 * SelectLocationFragment asks to be injected. The subcomponent then fills the fragment's @Inject
 * members from the parent component's bindings.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.charge.selectlocation.SelectLocationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SelectLocationFragment; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector.SelectLocationFragmentSubcomponent.class)
public abstract class ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector {
  /**
   * The class is never instantiated; Dagger only reads it as a module.
   */
  private ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector() {}

  /**
   * A second entry with this class key in the same component fails the map multibinding as a
   * duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindSelectLocationFragmentFactory(
      SelectLocationFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface SelectLocationFragmentSubcomponent extends AndroidInjector<SelectLocationFragment> {
    /**
     * create(fragment) binds the passed instance inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectLocationFragment> {}
  }
}
