/*
 * Registers ImageActivity for injection. The installing component gains an ImageActivity
 * subcomponent, and that subcomponent's Factory goes into the activity injector map under
 * ImageActivity.class.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeImageActivityMudulesInjector.ImageActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeImageActivityMudulesInjector {
  private DriverActivityModules_ContributeImageActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ImageActivity.class)
  abstract AndroidInjector.Factory<?> bindImageActivityFactory(ImageActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ImageActivitySubcomponent extends AndroidInjector<ImageActivity> {
    /**
     * The Factory adds no methods; the inherited create binds the ImageActivity instance into the
     * new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImageActivity> {}
  }
}
