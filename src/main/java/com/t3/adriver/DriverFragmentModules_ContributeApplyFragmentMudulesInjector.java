/*
 * Wires ApplyFragment into fragment injection: a subcomponent is declared, and its factory is
 * stored in the class-keyed map under the fragment class.
 */
package com.t3.adriver;

import com.t3.adriver.module.apply.ApplyFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeApplyFragmentMudulesInjector {
  private DriverFragmentModules_ContributeApplyFragmentMudulesInjector() {}

  /**
   * This entry is what lets a lookup by ApplyFragment's class return a factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ApplyFragment.class)
  abstract AndroidInjector.Factory<?> bindApplyFragmentFactory(ApplyFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope ties scoped instances to one subcomponent, so one fragment instance has its own
   * copies.
   */
  @FragmentScope
  @Subcomponent
  public interface ApplyFragmentSubcomponent extends AndroidInjector<ApplyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ApplyFragment> {}
  }
}
