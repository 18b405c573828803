/*
 * Sets up IolationListFragment injection. The module exposes the subcomponent factory, and @Binds
 * files that factory under the fragment class in the injector map.
 */
package com.t3.adriver;

import com.t3.adriver.module.iolation.list.IolationListFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeIolationListFragmentMudulesInjector.IolationListFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeIolationListFragmentMudulesInjector {
  /**
   * The private constructor blocks instantiation of this module holder.
   */
  private DriverFragmentModules_ContributeIolationListFragmentMudulesInjector() {}

  /**
   * Without this binding, IolationListFragment has no factory entry to look up.
   */
  @Binds
  @IntoMap
  @ClassKey(IolationListFragment.class)
  abstract AndroidInjector.Factory<?> bindIolationListFragmentFactory(IolationListFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope objects live with the subcomponent built for one fragment instance.
   */
  @FragmentScope
  @Subcomponent
  public interface IolationListFragmentSubcomponent extends AndroidInjector<IolationListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IolationListFragment> {}
  }
}
