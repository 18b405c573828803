/*
 * Connects IolationApplyEditActivity to Dagger's activity injection. The module declares a
 * subcomponent for it and puts the subcomponent's Factory into the factory map keyed by class, so
 * a request to inject that activity resolves to this factory.
 */
package com.t3.adriver;

import com.t3.adriver.module.iolation.apply.edit.IolationApplyEditActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector.IolationApplyEditActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector {
  private DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(IolationApplyEditActivity.class)
  abstract AndroidInjector.Factory<?> bindIolationApplyEditActivityFactory(IolationApplyEditActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface IolationApplyEditActivitySubcomponent extends AndroidInjector<IolationApplyEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IolationApplyEditActivity> {}
  }
}
