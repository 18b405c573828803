/*
 * Supplies the subcomponent and map entry through which AchievementsActivity instances get their
 * fields injected.
 */
package com.t3.adriver;

import com.t3.adriver.module.achievements.AchievementsActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeAchievementsActivityMudulesInjector.AchievementsActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeAchievementsActivityMudulesInjector {
  private DriverActivityModules_ContributeAchievementsActivityMudulesInjector() {}

  /**
   * Keys the factory by AchievementsActivity.class, so only that exact class is served by it.
   */
  @Binds
  @IntoMap
  @ClassKey(AchievementsActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(AchievementsActivitySubcomponent.Factory builder);

  /**
   * ActivityScope is taken from the contributing method, so scoped bindings live as long as one
   * subcomponent.
   */
  @ActivityScope
  @Subcomponent
  public interface AchievementsActivitySubcomponent extends AndroidInjector<AchievementsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AchievementsActivity> {}
  }
}
