/*
 * Makes ApplyDetailFragment injectable through a map entry keyed by its class and a
 * fragment-scoped subcomponent linked through the module's subcomponents attribute.
 */
package com.t3.adriver;

import com.t3.adriver.module.iolation.apply.detail.ApplyDetailFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector.ApplyDetailFragmentSubcomponent.class
)
public abstract class DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector {
    /**
     * The constructor is private, so the module is never instantiated.
     */
    private DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector() {}

    /**
     * Lookup uses the fragment's exact runtime class, so subclasses need their own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ApplyDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindApplyDetailFragmentFactory(ApplyDetailFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface ApplyDetailFragmentSubcomponent extends AndroidInjector<ApplyDetailFragment> {
        /**
         * create builds one subcomponent per injected ApplyDetailFragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ApplyDetailFragment> {}
    }
}
