/*
 * Generated subcomponent and map binding that make ApplyDetailActivity injectable through the
 * dispatching injector.
 */
package com.t3.adriver;

import com.t3.adriver.module.iolation.apply.detail.ApplyDetailActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeApplyDetailActivityMudulesInjector.ApplyDetailActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeApplyDetailActivityMudulesInjector {
  private DriverActivityModules_ContributeApplyDetailActivityMudulesInjector() {}

  /**
   * Map key ApplyDetailActivity.class ties this factory to that exact activity class.
   */
  @Binds
  @IntoMap
  @ClassKey(ApplyDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(ApplyDetailActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ApplyDetailActivitySubcomponent extends AndroidInjector<ApplyDetailActivity> {
    /**
     * Every injection calls this factory anew, so no scoped state carries over between instances.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ApplyDetailActivity> {}
  }
}
