/*
 * Declares the injection subcomponent for HeatMapFragment and binds its factory into the
 * class-keyed map, so a lookup by this fragment class yields the factory.
 */
package com.t3.adriver;

import com.t3.adriver.module.heatmap.HeatMapFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector.HeatMapFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector {
  private DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector() {}

  /**
   * The wildcard lets this factory share the map with other fragments' factories.
   */
  @Binds
  @IntoMap
  @ClassKey(HeatMapFragment.class)
  abstract AndroidInjector.Factory<?> bindHeatMapFragmentFactory(HeatMapFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings here last only as long as one HeatMapFragment's subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface HeatMapFragmentSubcomponent extends AndroidInjector<HeatMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HeatMapFragment> {}
  }
}
