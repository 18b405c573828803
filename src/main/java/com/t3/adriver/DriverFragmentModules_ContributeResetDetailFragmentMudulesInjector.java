/*
 * Enables field injection for ResetDetailFragment. The module declares a fragment-scoped
 * subcomponent and binds its factory into the class-keyed map. Dagger-android selects that factory
 * by the fragment's class, creates the subcomponent and injects the fragment.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.reset.detail.ResetDetailFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector {
  private DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ResetDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindResetDetailFragmentFactory(
      ResetDetailFragmentSubcomponent.Factory builder);

  /**
   * Fragment scope ties scoped objects to one subcomponent, which means one injected
   * ResetDetailFragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ResetDetailFragmentSubcomponent extends AndroidInjector<ResetDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResetDetailFragment> {}
  }
}
