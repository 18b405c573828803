/*
 * Provides the injection route for CancelLeaveDetailFragment: declaring a subcomponent, and
 * binding its factory into the class-keyed map that the dispatching injector reads.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.detail.cancel.CancelLeaveDetailFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector.CancelLeaveDetailFragmentSubcomponent.class)
public abstract class DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector {
  private DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector() {}

  /**
   * Each class key may map to only one factory, so the fragment is contributed here once.
   */
  @Binds
  @IntoMap
  @ClassKey(CancelLeaveDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindCancelLeaveDetailFragmentFactory(CancelLeaveDetailFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings resolved through this subcomponent are created once per subcomponent
   * instance.
   */
  @FragmentScope
  @Subcomponent
  public interface CancelLeaveDetailFragmentSubcomponent extends AndroidInjector<CancelLeaveDetailFragment> {
    /**
     * create builds the subcomponent for a given fragment, and inject then populates it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancelLeaveDetailFragment> {}
  }
}
