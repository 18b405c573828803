/*
 * Connects FrindDriverMapFragment to class-keyed injection. The declared subcomponent's factory is
 * contributed under the fragment class, so the dispatching injector can build the subcomponent
 * when asked.
 */
package com.t3.adriver;

import com.t3.adriver.module.finddriver.FrindDriverMapFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector.FrindDriverMapFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector {
  private DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector() {}

  /**
   * Removing this entry leaves FrindDriverMapFragment with no factory in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(FrindDriverMapFragment.class)
  abstract AndroidInjector.Factory<?> bindFrindDriverMapFragmentFactory(FrindDriverMapFragmentSubcomponent.Factory builder);

  /**
   * Each injected fragment gets its own subcomponent, so FragmentScope objects are never shared
   * between fragments.
   */
  @FragmentScope
  @Subcomponent
  public interface FrindDriverMapFragmentSubcomponent extends AndroidInjector<FrindDriverMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FrindDriverMapFragment> {}
  }
}
