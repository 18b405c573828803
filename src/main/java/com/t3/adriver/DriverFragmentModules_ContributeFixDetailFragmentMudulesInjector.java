/*
 * Sets up injection for FixDetailFragment: the module exposes its subcomponent factory, and the
 * binding places that factory in the class-keyed injector map.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.fix.FixDetailFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector.FixDetailFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector {
  /**
   * The class is abstract with a private constructor, so Dagger uses only its declarations.
   */
  private DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector() {}

  /**
   * The lookup by FixDetailFragment's class depends on this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(FixDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindFixDetailFragmentFactory(FixDetailFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface FixDetailFragmentSubcomponent extends AndroidInjector<FixDetailFragment> {
    /**
     * The factory yields the injector that fills FixDetailFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FixDetailFragment> {}
  }
}
