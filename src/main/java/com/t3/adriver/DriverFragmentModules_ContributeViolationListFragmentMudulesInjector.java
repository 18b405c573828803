/*
 * Hooks ViolationListFragment into dependency injection. The module declares a fragment-scoped
 * subcomponent and binds its factory into the class-keyed map. Dagger-android looks up the factory
 * by the fragment's class to build a subcomponent and inject the fragment.
 */
package com.t3.adriver;

import com.t3.adriver.module.vehiclemanager.violation.ViolationListFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeViolationListFragmentMudulesInjector.ViolationListFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeViolationListFragmentMudulesInjector {
  private DriverFragmentModules_ContributeViolationListFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ViolationListFragment.class)
  abstract AndroidInjector.Factory<?> bindViolationListFragmentFactory(
      ViolationListFragmentSubcomponent.Factory builder);

  /**
   * Scoped objects live per subcomponent, so each ViolationListFragment injection gets fresh ones.
   */
  @FragmentScope
  @Subcomponent
  public interface ViolationListFragmentSubcomponent
      extends AndroidInjector<ViolationListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViolationListFragment> {}
  }
}
