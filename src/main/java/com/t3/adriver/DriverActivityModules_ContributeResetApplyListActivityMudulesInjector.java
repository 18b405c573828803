/*
 * Wires ResetApplyListActivity into class-keyed injection. The module names a subcomponent, and
 * that subcomponent's factory is added to a map that the dispatching injector consults by the
 * activity's class.
 */
package com.t3.adriver;

import com.t3.adriver.module.attendance.reset.list.ResetApplyListActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeResetApplyListActivityMudulesInjector.ResetApplyListActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeResetApplyListActivityMudulesInjector {
  /**
   * The constructor is private and the class is abstract, so the class is never instantiated and
   * Dagger uses only its declarations.
   */
  private DriverActivityModules_ContributeResetApplyListActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ResetApplyListActivity.class)
  abstract AndroidInjector.Factory<?> bindResetApplyListActivityFactory(ResetApplyListActivitySubcomponent.Factory builder);

  /**
   * Bindings scoped to ActivityScope get one instance per subcomponent, which means one per
   * injected activity.
   */
  @ActivityScope
  @Subcomponent
  public interface ResetApplyListActivitySubcomponent extends AndroidInjector<ResetApplyListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResetApplyListActivity> {}
  }
}
