/*
 * Lets ResetDetailActivity receive injection through the shared class-keyed factory map. Listing
 * the subcomponent in @Module is what makes its Factory injectable for the binding below.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.reset.detail.ResetDetailActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeResetDetailActivityMudulesInjector.ResetDetailActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeResetDetailActivityMudulesInjector {
  private DriverActivityModules_ContributeResetDetailActivityMudulesInjector() {}

  /**
   * Without this entry, the dispatching injector has no factory keyed by ResetDetailActivity to
   * look up.
   */
  @Binds
  @IntoMap
  @ClassKey(ResetDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindResetDetailActivityFactory(ResetDetailActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ResetDetailActivitySubcomponent extends AndroidInjector<ResetDetailActivity> {
    /**
     * create(instance) builds a fresh subcomponent, whose inject call then fills that activity's
     * fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResetDetailActivity> {}
  }
}
