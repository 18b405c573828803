/*
 * Makes GuideActivity injectable by declaring a GuideActivity subcomponent and binding its Factory
 * into the Dagger map of activity injector factories keyed by class.
 */
package com.t3.adriver;

import com.t3.adriver.module.guide.GuideActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeGuideActivityMudulesInjector {
  /**
   * The module is an abstract holder of declarations, and its private constructor means no
   * instance of it is ever made.
   */
  private DriverActivityModules_ContributeGuideActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(GuideActivity.class)
  abstract AndroidInjector.Factory<?> bindGuideActivityFactory(GuideActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface GuideActivitySubcomponent extends AndroidInjector<GuideActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GuideActivity> {}
  }
}
