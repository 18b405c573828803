/*
 * Registers VehicleUseAgreementFragment with Dagger. The module declares a fragment-scoped
 * subcomponent and binds its factory into the injector map under the fragment class.
 * Dagger-android takes the factory from that map, builds a subcomponent and injects the fragment's
 * members.
 */
package com.t3.adriver;

import com.t3.adriver.module.agreement.use.VehicleUseAgreementFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector.VehicleUseAgreementFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector {
  private DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector() {}

  /**
   * The typed factory is added to the map as a wildcard factory so it can share one map with the
   * other fragments' factories.
   */
  @Binds
  @IntoMap
  @ClassKey(VehicleUseAgreementFragment.class)
  abstract AndroidInjector.Factory<?> bindVehicleUseAgreementFragmentFactory(
      VehicleUseAgreementFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface VehicleUseAgreementFragmentSubcomponent
      extends AndroidInjector<VehicleUseAgreementFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VehicleUseAgreementFragment> {}
  }
}
