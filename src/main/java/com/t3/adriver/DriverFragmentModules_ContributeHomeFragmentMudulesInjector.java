/*
 * Registers HomeFragment for dagger.android injection through a dedicated subcomponent, whose
 * factory is keyed by the fragment class in the injector map.
 */
package com.t3.adriver;

import com.t3.adriver.module.home.HomeFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeHomeFragmentMudulesInjector.HomeFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeHomeFragmentMudulesInjector {
  private DriverFragmentModules_ContributeHomeFragmentMudulesInjector() {}

  /**
   * This map entry is the only way shown here for a class lookup to reach this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindHomeFragmentFactory(HomeFragmentSubcomponent.Factory builder);

  /**
   * inject on this subcomponent fills HomeFragment; FragmentScope instances are kept per
   * subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
