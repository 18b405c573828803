/*
 * Makes AccidentHistoryFragment injectable: it declares a fragment-scoped subcomponent and adds
 * that subcomponent's factory to the class-keyed map that Android fragment injection consults.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector.AccidentHistoryFragmentSubcomponent.class
)
public abstract class DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector {
    /**
     * The module holds only abstract bindings, so it is never instantiated.
     */
    private DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector() {}

    /**
     * The key is the exact fragment class, so a subclass finds no entry here.
     */
    @Binds
    @IntoMap
    @ClassKey(AccidentHistoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAccidentHistoryFragmentFactory(AccidentHistoryFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface AccidentHistoryFragmentSubcomponent extends AndroidInjector<AccidentHistoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccidentHistoryFragment> {}
    }
}
