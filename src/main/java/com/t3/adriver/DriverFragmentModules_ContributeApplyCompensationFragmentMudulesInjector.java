/*
 * Connects ApplyCompensationFragment to Dagger's Android injection: one class-keyed entry maps it
 * to the factory of a nested subcomponent scoped with FragmentScope.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.compensation.ApplyCompensationFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector.ApplyCompensationFragmentSubcomponent.class
)
public abstract class DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector {
    private DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector() {}

    /**
     * Map values are typed AndroidInjector.Factory<?> so that factories for different fragments
     * fit one map.
     */
    @Binds
    @IntoMap
    @ClassKey(ApplyCompensationFragment.class)
    abstract AndroidInjector.Factory<?> bindApplyCompensationFragmentFactory(ApplyCompensationFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent adds no bindings, so anything the fragment injects must already be bound in
     * its parent.
     */
    @FragmentScope
    @Subcomponent
    public interface ApplyCompensationFragmentSubcomponent extends AndroidInjector<ApplyCompensationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ApplyCompensationFragment> {}
    }
}
