/*
 * Declares the subcomponent that injects LeaveDetailFragment and places its factory in the
 * class-keyed map, so injection by class can reach it.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.detail.leave.LeaveDetailFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector.LeaveDetailFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector {
  private DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector() {}

  /**
   * The parameter type selects which generated factory becomes the map value for this key.
   */
  @Binds
  @IntoMap
  @ClassKey(LeaveDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindLeaveDetailFragmentFactory(LeaveDetailFragmentSubcomponent.Factory builder);

  /**
   * Each LeaveDetailFragment gets its own subcomponent, so FragmentScope instances are per
   * fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface LeaveDetailFragmentSubcomponent extends AndroidInjector<LeaveDetailFragment> {
    /**
     * create takes the fragment, and the returned injector's inject call supplies its fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LeaveDetailFragment> {}
  }
}
