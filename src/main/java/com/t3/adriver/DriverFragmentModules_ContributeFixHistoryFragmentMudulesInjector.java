/*
 * Gives FixHistoryFragment a subcomponent and records that subcomponent's factory in the map that
 * the dispatching injector reads by class when the fragment is injected.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.fhistory.FixHistoryFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector {
  private DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector() {}

  /**
   * Dagger generates the body; the parameter type determines which factory is stored under this
   * key.
   */
  @Binds
  @IntoMap
  @ClassKey(FixHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindFixHistoryFragmentFactory(FixHistoryFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope instances exist once per subcomponent built for a FixHistoryFragment.
   */
  @FragmentScope
  @Subcomponent
  public interface FixHistoryFragmentSubcomponent extends AndroidInjector<FixHistoryFragment> {
    /**
     * create takes the fragment; calling inject on the result supplies its dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FixHistoryFragment> {}
  }
}
