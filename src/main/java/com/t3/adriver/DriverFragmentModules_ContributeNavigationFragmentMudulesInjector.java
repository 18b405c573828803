/*
 * Hooks NavigationFragment into the dependency graph. The module declares a subcomponent with
 * fragment scope and maps its factory under the fragment's class. At injection time dagger-android
 * fetches the factory by class, creates a subcomponent and injects the fragment.
 */
package com.t3.adriver;

import com.t3.adriver.module.service.NavigationFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeNavigationFragmentMudulesInjector.NavigationFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeNavigationFragmentMudulesInjector {
  private DriverFragmentModules_ContributeNavigationFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(NavigationFragment.class)
  abstract AndroidInjector.Factory<?> bindNavigationFragmentFactory(
      NavigationFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent per injection means fragment-scoped objects are not shared between
   * NavigationFragment instances.
   */
  @FragmentScope
  @Subcomponent
  public interface NavigationFragmentSubcomponent extends AndroidInjector<NavigationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NavigationFragment> {}
  }
}
