/*
 * Declares the subcomponent that injects CarLocationFragment and adds its factory to the map keyed
 * by fragment class, so the right injector is found at injection time.
 */
package com.t3.adriver;

import com.t3.adriver.module.vehiclemanager.location.CarLocationFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector.CarLocationFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector {
  private DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector() {}

  /**
   * Without this contribution, a lookup for CarLocationFragment finds nothing.
   */
  @Binds
  @IntoMap
  @ClassKey(CarLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindCarLocationFragmentFactory(CarLocationFragmentSubcomponent.Factory builder);

  /**
   * The scope limits shared instances to one subcomponent, which means one fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface CarLocationFragmentSubcomponent extends AndroidInjector<CarLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CarLocationFragment> {}
  }
}
