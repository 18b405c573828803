/*
 * Registers AttendanceHomeFragment for class-keyed injection. The subcomponent declared here is
 * built by its factory, which is placed into the map that the dispatching injector searches by
 * class.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.calendar.home.AttendanceHomeFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector.AttendanceHomeFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector {
  private DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector() {}

  /**
   * Removing this binding leaves AttendanceHomeFragment without a map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AttendanceHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAttendanceHomeFragmentFactory(AttendanceHomeFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is created per fragment, so FragmentScope instances do not outlive it.
   */
  @FragmentScope
  @Subcomponent
  public interface AttendanceHomeFragmentSubcomponent extends AndroidInjector<AttendanceHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AttendanceHomeFragment> {}
  }
}
