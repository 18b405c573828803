/*
 * Registers FindDriverActivity for Dagger injection by pairing a child subcomponent with a map
 * entry keyed by the activity class. Injection looks up that entry, builds a subcomponent for the
 * given activity and fills its injected members.
 */
package com.t3.adriver;

import com.t3.adriver.module.finddriver.FindDriverActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeFindDriverActivityMudulesInjector.FindDriverActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeFindDriverActivityMudulesInjector {
  private DriverActivityModules_ContributeFindDriverActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(FindDriverActivity.class)
  abstract AndroidInjector.Factory<?> bindFindDriverActivityFactory(FindDriverActivitySubcomponent.Factory builder);

  /**
   * The subcomponent names no modules of its own, so it can resolve only the parent's bindings
   * plus the activity instance.
   */
  @ActivityScope
  @Subcomponent
  public interface FindDriverActivitySubcomponent extends AndroidInjector<FindDriverActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FindDriverActivity> {}
  }
}
