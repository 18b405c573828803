/*
 * Wires VerifiedVideoActivity into Dagger's Android injection. The module adds one map entry,
 * keyed by that class, which points at the factory of a subcomponent declared inside it.
 */
package com.t3.adriver;

import com.t3.adriver.module.authorize.video.VerifiedVideoActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector.VerifiedVideoActivitySubcomponent.class
)
public abstract class DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector {
    private DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector() {}

    @Binds
    @IntoMap
    @ClassKey(VerifiedVideoActivity.class)
    abstract AndroidInjector.Factory<?> bindVerifiedVideoActivityFactory(
            VerifiedVideoActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface VerifiedVideoActivitySubcomponent extends AndroidInjector<VerifiedVideoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifiedVideoActivity> {}
    }
}
