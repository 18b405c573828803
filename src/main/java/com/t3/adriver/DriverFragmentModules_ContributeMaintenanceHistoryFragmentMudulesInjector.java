/*
 * Connects MaintenanceHistoryFragment to Dagger. The module owns a scoped subcomponent and binds
 * that subcomponent's factory into the class-keyed injector map. Dagger-android then finds the
 * factory from the fragment's runtime class, creates the subcomponent and fills the fragment's
 * injected fields.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.mhistory.MaintenanceHistoryFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector.MaintenanceHistoryFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector {
  private DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector() {}

  /**
   * The concrete factory is exposed as the wildcard map value type, so the map can hold factories
   * for many fragment types.
   */
  @Binds
  @IntoMap
  @ClassKey(MaintenanceHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindMaintenanceHistoryFragmentFactory(
      MaintenanceHistoryFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface MaintenanceHistoryFragmentSubcomponent
      extends AndroidInjector<MaintenanceHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MaintenanceHistoryFragment> {}
  }
}
