/*
 * Makes VerifyingActivity injectable by mapping its class to the factory of a subcomponent scoped
 * with ActivityScope, declared below and linked through the module's subcomponents attribute.
 */
package com.t3.adriver;

import com.t3.adriver.module.authorize.verifying.VerifyingActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverActivityModules_ContributeVerifyingActivityModulesInjector.VerifyingActivitySubcomponent.class
)
public abstract class DriverActivityModules_ContributeVerifyingActivityModulesInjector {
    private DriverActivityModules_ContributeVerifyingActivityModulesInjector() {}

    @Binds
    @IntoMap
    @ClassKey(VerifyingActivity.class)
    abstract AndroidInjector.Factory<?> bindVerifyingActivityFactory(VerifyingActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface VerifyingActivitySubcomponent extends AndroidInjector<VerifyingActivity> {
        /**
         * Dagger implements this factory, and its create method receives the activity being
         * injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VerifyingActivity> {}
    }
}
