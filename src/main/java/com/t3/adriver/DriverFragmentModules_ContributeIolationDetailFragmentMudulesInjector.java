/*
 * Provides the injection route for IolationDetailFragment: declaring its subcomponent, then
 * contributing that subcomponent's factory under the fragment class so the dispatching injector
 * can find and use it.
 */
package com.t3.adriver;

import com.t3.adriver.module.iolation.detail.IolationDetailFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector {
  private DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector() {}

  /**
   * Duplicate keys are not allowed in this map, so the fragment is bound once.
   */
  @Binds
  @IntoMap
  @ClassKey(IolationDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindIolationDetailFragmentFactory(IolationDetailFragmentSubcomponent.Factory builder);

  /**
   * Scoped instances are created per subcomponent, which is per injected fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface IolationDetailFragmentSubcomponent extends AndroidInjector<IolationDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IolationDetailFragment> {}
  }
}
