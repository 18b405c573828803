/*
 * Connects ViolationListActivity to Dagger's Android injection by entering its class into the
 * injector factory map, with the factory of a nested activity-scoped subcomponent as the value.
 */
package com.t3.adriver;

import com.t3.adriver.module.vehiclemanager.violation.ViolationListActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverActivityModules_ContributeViolationListActivityMudulesInjector.ViolationListActivitySubcomponent.class
)
public abstract class DriverActivityModules_ContributeViolationListActivityMudulesInjector {
    private DriverActivityModules_ContributeViolationListActivityMudulesInjector() {}

    /**
     * The entry's value type is AndroidInjector.Factory<?>, so factories for different activities
     * can share one map.
     */
    @Binds
    @IntoMap
    @ClassKey(ViolationListActivity.class)
    abstract AndroidInjector.Factory<?> bindViolationListActivityFactory(ViolationListActivitySubcomponent.Factory builder);

    /**
     * No modules are listed, so whatever the activity injects must come from the parent component.
     */
    @ActivityScope
    @Subcomponent
    public interface ViolationListActivitySubcomponent extends AndroidInjector<ViolationListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ViolationListActivity> {}
    }
}
