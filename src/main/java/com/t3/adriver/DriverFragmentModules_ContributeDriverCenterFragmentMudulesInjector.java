/*
 * Wires DriverCenterFragment into fragment injection. Its subcomponent is listed on the module so
 * the Factory is injectable, and that Factory becomes the map value for the fragment class.
 */
package com.t3.adriver;

import com.t3.adriver.module.account.center.DriverCenterFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector.DriverCenterFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector {
  private DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector() {}

  /**
   * The binding aliases the subcomponent factory to the generic factory type the map expects.
   */
  @Binds
  @IntoMap
  @ClassKey(DriverCenterFragment.class)
  abstract AndroidInjector.Factory<?> bindDriverCenterFragmentFactory(DriverCenterFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent is built per injected fragment, so its FragmentScope instances live with that
   * fragment's injection.
   */
  @FragmentScope
  @Subcomponent
  public interface DriverCenterFragmentSubcomponent extends AndroidInjector<DriverCenterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DriverCenterFragment> {}
  }
}
