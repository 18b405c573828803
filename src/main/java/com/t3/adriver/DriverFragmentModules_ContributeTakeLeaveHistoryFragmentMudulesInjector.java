/*
 * Lets TakeLeaveHistoryFragment receive injected dependencies. The module declares a subcomponent
 * under fragment scope and maps its factory under the fragment class. Dagger-android resolves that
 * factory by class, then creates a subcomponent that injects the fragment.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.takeleave.history.TakeLeaveHistoryFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector.TakeLeaveHistoryFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector {
  private DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(TakeLeaveHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindTakeLeaveHistoryFragmentFactory(
      TakeLeaveHistoryFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface TakeLeaveHistoryFragmentSubcomponent
      extends AndroidInjector<TakeLeaveHistoryFragment> {
    /**
     * Dagger generates the implementation; it takes the fragment instance and returns the
     * subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TakeLeaveHistoryFragment> {}
  }
}
