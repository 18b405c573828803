/*
 * Wires AccidentReportDetailFragment into Dagger's Android injection through one map entry that
 * points at the factory of the nested subcomponent.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.accident.AccidentReportDetailFragment;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector.AccidentReportDetailFragmentSubcomponent.class
)
public abstract class DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector {
    private DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector() {}

    @Binds
    @IntoMap
    @ClassKey(AccidentReportDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAccidentReportDetailFragmentFactory(
            AccidentReportDetailFragmentSubcomponent.Factory builder);

    /**
     * No modules are listed, so every dependency comes from the parent component.
     */
    @FragmentScope
    @Subcomponent
    public interface AccidentReportDetailFragmentSubcomponent extends AndroidInjector<AccidentReportDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccidentReportDetailFragment> {}
    }
}
