/*
 * Makes SetHomeAddressFragment injectable through Dagger. A fragment-scoped subcomponent is
 * declared, and its factory is bound into the map keyed by the fragment class. Dagger-android
 * looks up that factory, creates the subcomponent and injects the fragment.
 */
package com.t3.adriver;

import com.t3.adriver.module.mine.setting.set.SetHomeAddressFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector.SetHomeAddressFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector {
  private DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SetHomeAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindSetHomeAddressFragmentFactory(
      SetHomeAddressFragmentSubcomponent.Factory builder);

  /**
   * Each subcomponent instance holds its own fragment-scoped objects for one
   * SetHomeAddressFragment.
   */
  @FragmentScope
  @Subcomponent
  public interface SetHomeAddressFragmentSubcomponent
      extends AndroidInjector<SetHomeAddressFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SetHomeAddressFragment> {}
  }
}
