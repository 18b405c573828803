/*
 * Registers MaintenanceDetailFragment for member injection. A fragment-scoped subcomponent is
 * declared, and its factory is added under the fragment's class key to the injector map that
 * dagger-android consults. When the fragment asks to be injected, that factory creates a fresh
 * subcomponent.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.detail.MaintenanceDetailFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector.MaintenanceDetailFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector {
  private DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MaintenanceDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindMaintenanceDetailFragmentFactory(
      MaintenanceDetailFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings live as long as one subcomponent instance, so each injected
   * MaintenanceDetailFragment gets its own copies.
   */
  @FragmentScope
  @Subcomponent
  public interface MaintenanceDetailFragmentSubcomponent
      extends AndroidInjector<MaintenanceDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MaintenanceDetailFragment> {}
  }
}
