/*
 * Makes MaintenanceHomeFragment injectable. A subcomponent under fragment scope is declared here,
 * and its factory is bound into the map keyed by fragment class. Dagger-android reads that map to
 * pick the factory that builds the subcomponent performing injection.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.home.MaintenanceHomeFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector.MaintenanceHomeFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector {
  /**
   * The private constructor blocks instances; the module is only read for its abstract bindings.
   */
  private DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MaintenanceHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindMaintenanceHomeFragmentFactory(
      MaintenanceHomeFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface MaintenanceHomeFragmentSubcomponent
      extends AndroidInjector<MaintenanceHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MaintenanceHomeFragment> {}
  }
}
