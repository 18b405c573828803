/*
 * Provides injection for PayHistoryFragment. The module lists a fragment-scoped subcomponent and
 * binds its factory into the class-keyed injector map. Dagger-android resolves the factory from
 * the fragment's class, builds the subcomponent and injects the fragment members.
 */
package com.t3.adriver;

import com.t3.adriver.module.deposit.payhistory.PayHistoryFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector.PayHistoryFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector {
  private DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector() {}

  /**
   * Dagger rejects a duplicate map key, so PayHistoryFragment may be keyed only once in the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(PayHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindPayHistoryFragmentFactory(
      PayHistoryFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface PayHistoryFragmentSubcomponent extends AndroidInjector<PayHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayHistoryFragment> {}
  }
}
