/*
 * Wires LeaveSelectFragment into dependency injection. The module declares a fragment-scoped
 * subcomponent and places its factory in a Dagger map keyed by the fragment class. Dagger-android
 * looks the factory up by that class, builds a subcomponent and injects the fragment's fields.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.calendar.leave.LeaveSelectFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector.LeaveSelectFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector {
  private DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector() {}

  /**
   * The class key must be unique across the graph's injector map; a second LeaveSelectFragment
   * entry makes the Dagger build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(LeaveSelectFragment.class)
  abstract AndroidInjector.Factory<?> bindLeaveSelectFragmentFactory(
      LeaveSelectFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface LeaveSelectFragmentSubcomponent extends AndroidInjector<LeaveSelectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LeaveSelectFragment> {}
  }
}
