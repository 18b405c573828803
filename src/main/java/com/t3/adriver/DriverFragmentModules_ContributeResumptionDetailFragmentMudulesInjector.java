/*
 * Registers CompensationDetailFragment for injection. The module declares a fragment-scoped
 * subcomponent and puts its factory into the injector map under CompensationDetailFragment's
 * class. Dagger-android finds the factory by that class, builds a subcomponent and fills in the
 * fragment's fields.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.detail.compensation.CompensationDetailFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector.CompensationDetailFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector {
  private DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector() {}

  /**
   * The key is CompensationDetailFragment, so only that fragment class resolves to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CompensationDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindCompensationDetailFragmentFactory(
      CompensationDetailFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CompensationDetailFragmentSubcomponent
      extends AndroidInjector<CompensationDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompensationDetailFragment> {}
  }
}
