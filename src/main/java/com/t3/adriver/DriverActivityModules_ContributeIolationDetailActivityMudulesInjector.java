/*
 * Gives IolationDetailActivity a Dagger subcomponent and registers the subcomponent's Factory in
 * the map keyed by IolationDetailActivity.class. This is the path by which the activity gets its
 * injected members.
 */
package com.t3.adriver;

import com.t3.adriver.module.iolation.detail.IolationDetailActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeIolationDetailActivityMudulesInjector.IolationDetailActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeIolationDetailActivityMudulesInjector {
  private DriverActivityModules_ContributeIolationDetailActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(IolationDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindIolationDetailActivityFactory(IolationDetailActivitySubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so anything injected into the activity must come from the
   * parent graph or be the activity itself.
   */
  @ActivityScope
  @Subcomponent
  public interface IolationDetailActivitySubcomponent extends AndroidInjector<IolationDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IolationDetailActivity> {}
  }
}
