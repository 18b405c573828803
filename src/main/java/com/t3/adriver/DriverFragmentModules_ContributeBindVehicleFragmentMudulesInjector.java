/*
 * Connects BindVehicleFragment to dagger.android. The module exposes the subcomponent's Factory,
 * and the @Binds method files it under the fragment class in the injector map.
 */
package com.t3.adriver;

import com.t3.adriver.module.vehiclemanager.service.BindVehicleFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector.BindVehicleFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector {
  private DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector() {}

  /**
   * The wildcard value type lets factories for every fragment sit in one map.
   */
  @Binds
  @IntoMap
  @ClassKey(BindVehicleFragment.class)
  abstract AndroidInjector.Factory<?> bindBindVehicleFragmentFactory(BindVehicleFragmentSubcomponent.Factory builder);

  /**
   * inject on this subcomponent supplies BindVehicleFragment's dependencies; FragmentScope
   * instances are kept per subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface BindVehicleFragmentSubcomponent extends AndroidInjector<BindVehicleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BindVehicleFragment> {}
  }
}
