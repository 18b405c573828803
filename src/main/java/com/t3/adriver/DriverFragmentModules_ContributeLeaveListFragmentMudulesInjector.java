/*
 * Registers LeaveListFragment with dagger.android. A subcomponent is declared here, and its
 * factory is contributed under the fragment's class key for the dispatching injector.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.leaveList.LeaveListFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector.LeaveListFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector {
  private DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector() {}

  /**
   * The map's wildcard value type lets this factory sit alongside other fragments' factories.
   */
  @Binds
  @IntoMap
  @ClassKey(LeaveListFragment.class)
  abstract AndroidInjector.Factory<?> bindLeaveListFragmentFactory(LeaveListFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings in this subcomponent are created once per subcomponent and are not shared
   * across fragments.
   */
  @FragmentScope
  @Subcomponent
  public interface LeaveListFragmentSubcomponent extends AndroidInjector<LeaveListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LeaveListFragment> {}
  }
}
