/*
 * Wires SupplementDetailFragment into the graph. The module declares a fragment-scoped
 * subcomponent and binds its factory into the class-keyed injector map. Dagger-android uses the
 * fragment's class to fetch the factory, build a subcomponent and inject the fragment's fields.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.detail.supplement.SupplementDetailFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector.SupplementDetailFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector {
  private DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector() {}

  /**
   * A duplicate key for SupplementDetailFragment anywhere in the same map makes graph generation
   * fail.
   */
  @Binds
  @IntoMap
  @ClassKey(SupplementDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindSupplementDetailFragmentFactory(
      SupplementDetailFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface SupplementDetailFragmentSubcomponent
      extends AndroidInjector<SupplementDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SupplementDetailFragment> {}
  }
}
