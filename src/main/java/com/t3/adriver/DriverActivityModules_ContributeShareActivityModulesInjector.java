/*
 * Gives ShareActivity its own injection subcomponent and registers that subcomponent's factory in
 * the class-keyed map used when the activity is injected.
 */
package com.t3.adriver;

import com.t3.adriver.module.apply.share.ShareActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeShareActivityModulesInjector.ShareActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeShareActivityModulesInjector {
  private DriverActivityModules_ContributeShareActivityModulesInjector() {}

  /**
   * Two contributions under the same class key would clash in the map, so each activity appears
   * here once.
   */
  @Binds
  @IntoMap
  @ClassKey(ShareActivity.class)
  abstract AndroidInjector.Factory<?> bindShareActivityFactory(ShareActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ShareActivitySubcomponent extends AndroidInjector<ShareActivity> {
    /**
     * The factory takes the activity instance and returns the injector that populates it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareActivity> {}
  }
}
