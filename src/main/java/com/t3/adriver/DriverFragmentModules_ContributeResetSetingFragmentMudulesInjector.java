/*
 * Connects ResetSetingFragment to dependency injection. The module declares a subcomponent under
 * fragment scope and binds its factory into the injector map keyed by fragment class.
 * Dagger-android reads that entry to create the subcomponent and inject the fragment.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.calendar.reset.ResetSetingFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector.ResetSetingFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * declarations.
   */
  private DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ResetSetingFragment.class)
  abstract AndroidInjector.Factory<?> bindResetSetingFragmentFactory(
      ResetSetingFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ResetSetingFragmentSubcomponent extends AndroidInjector<ResetSetingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResetSetingFragment> {}
  }
}
