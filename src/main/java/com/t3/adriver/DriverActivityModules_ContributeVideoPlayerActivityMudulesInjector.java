/*
 * Gives VideoPlayerActivity a Dagger injector: the abstract module binds the factory of its own
 * activity-scoped subcomponent into the map keyed by activity class.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.video.VideoPlayerActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector.VideoPlayerActivitySubcomponent.class
)
public abstract class DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector {
    private DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector() {}

    @Binds
    @IntoMap
    @ClassKey(VideoPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindVideoPlayerActivityFactory(VideoPlayerActivitySubcomponent.Factory builder);

    /**
     * The subcomponent inherits every binding of the component that includes this module and adds
     * none of its own.
     */
    @ActivityScope
    @Subcomponent
    public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {
        /**
         * create(activity) yields one subcomponent per injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPlayerActivity> {}
    }
}
