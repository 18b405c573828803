/*
 * Makes IolationListActivity injectable through a dedicated subcomponent whose Factory is added to
 * the class-keyed activity injector map held by the parent component.
 */
package com.t3.adriver;

import com.t3.adriver.module.iolation.list.IolationListActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeIolationListActivityMudulesInjector.IolationListActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeIolationListActivityMudulesInjector {
  private DriverActivityModules_ContributeIolationListActivityMudulesInjector() {}

  /**
   * The bound Factory must be assignable to AndroidInjector.Factory<?>. The subcomponent's Factory
   * meets this by extending AndroidInjector.Factory<IolationListActivity>.
   */
  @Binds
  @IntoMap
  @ClassKey(IolationListActivity.class)
  abstract AndroidInjector.Factory<?> bindIolationListActivityFactory(IolationListActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface IolationListActivitySubcomponent extends AndroidInjector<IolationListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IolationListActivity> {}
  }
}
