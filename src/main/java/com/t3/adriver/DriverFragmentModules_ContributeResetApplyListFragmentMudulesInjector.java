/*
 * Registers ResetApplyListFragment with Dagger. The module declares a fragment-scoped subcomponent
 * and inserts its factory into the injector map under the fragment class. Dagger-android uses the
 * fragment's class to find this factory, then builds a subcomponent that injects the fragment's
 * fields.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.reset.list.ResetApplyListFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector {
  private DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector() {}

  /**
   * The binding adds the typed factory to the map as a wildcard factory, keyed by
   * ResetApplyListFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ResetApplyListFragment.class)
  abstract AndroidInjector.Factory<?> bindResetApplyListFragmentFactory(
      ResetApplyListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ResetApplyListFragmentSubcomponent
      extends AndroidInjector<ResetApplyListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResetApplyListFragment> {}
  }
}
