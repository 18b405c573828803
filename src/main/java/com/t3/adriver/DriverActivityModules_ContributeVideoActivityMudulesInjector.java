/*
 * Registers an injector for VideoActivity: a class-keyed map entry leads Android injection to a
 * factory that builds a fresh activity-scoped subcomponent for each injection.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.image.VideoActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverActivityModules_ContributeVideoActivityMudulesInjector.VideoActivitySubcomponent.class
)
public abstract class DriverActivityModules_ContributeVideoActivityMudulesInjector {
    /**
     * The constructor is private, so the module is never instantiated or subclassed.
     */
    private DriverActivityModules_ContributeVideoActivityMudulesInjector() {}

    /**
     * Only this map entry makes the subcomponent reachable. Without it, the activity's injection
     * lookup finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoActivity.class)
    abstract AndroidInjector.Factory<?> bindVideoActivityFactory(VideoActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoActivity> {}
    }
}
