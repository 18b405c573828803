/*
 * Wires IolationApplyFragment into fragment injection. The subcomponent listed on the module
 * supplies a Factory, which the binding stores in the class-keyed map read during injection.
 */
package com.t3.adriver;

import com.t3.adriver.module.iolation.apply.edit.IolationApplyFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector.IolationApplyFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector {
  private DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector() {}

  /**
   * The key must equal the requesting fragment's class for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(IolationApplyFragment.class)
  abstract AndroidInjector.Factory<?> bindIolationApplyFragmentFactory(IolationApplyFragmentSubcomponent.Factory builder);

  /**
   * A fresh subcomponent per fragment keeps FragmentScope instances separate between fragments.
   */
  @FragmentScope
  @Subcomponent
  public interface IolationApplyFragmentSubcomponent extends AndroidInjector<IolationApplyFragment> {
    /**
     * The factory returns an injector for the given IolationApplyFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IolationApplyFragment> {}
  }
}
