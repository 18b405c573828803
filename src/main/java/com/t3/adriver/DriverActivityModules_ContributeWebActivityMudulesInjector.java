/*
 * Registers WebActivity for Dagger injection through a class-keyed factory entry and a
 * subcomponent scoped with ActivityScope.
 */
package com.t3.adriver;

import com.t3.adriver.module.web.common.WebActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent.class
)
public abstract class DriverActivityModules_ContributeWebActivityMudulesInjector {
    /**
     * The module holds only abstract bindings, so nothing creates an instance of it.
     */
    private DriverActivityModules_ContributeWebActivityMudulesInjector() {}

    /**
     * The key is WebActivity itself, and lookup uses the exact runtime class, not its supertypes.
     */
    @Binds
    @IntoMap
    @ClassKey(WebActivity.class)
    abstract AndroidInjector.Factory<?> bindWebActivityFactory(WebActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {
        /**
         * create takes the WebActivity to inject.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebActivity> {}
    }
}
