/*
 * Gives AskForLeaveFragment a dedicated subcomponent and contributes that subcomponent's factory
 * to the class-keyed injector map.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.leave.AskForLeaveFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector.AskForLeaveFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector {
  /**
   * The private constructor means the class is never instantiated; only the annotations and the
   * abstract method matter to Dagger.
   */
  private DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector() {}

  /**
   * The key must be the fragment class that requests injection, or the lookup misses.
   */
  @Binds
  @IntoMap
  @ClassKey(AskForLeaveFragment.class)
  abstract AndroidInjector.Factory<?> bindAskForLeaveFragmentFactory(AskForLeaveFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface AskForLeaveFragmentSubcomponent extends AndroidInjector<AskForLeaveFragment> {
    /**
     * The factory receives the fragment and yields the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AskForLeaveFragment> {}
  }
}
