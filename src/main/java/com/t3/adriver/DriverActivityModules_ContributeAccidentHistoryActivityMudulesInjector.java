/*
 * Holds the generated injector for AccidentHistoryActivity: a scoped subcomponent that injects one
 * instance, and a binding that files its factory in the activity-class map.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.ahistory.AccidentHistoryActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector.AccidentHistoryActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector {
  /**
   * The private constructor keeps the class from being instantiated; Dagger only reads its
   * annotations.
   */
  private DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector() {}

  /**
   * The factory is filed under AccidentHistoryActivity.class, the key that is matched against the
   * activity's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(AccidentHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(AccidentHistoryActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface AccidentHistoryActivitySubcomponent extends AndroidInjector<AccidentHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccidentHistoryActivity> {}
  }
}
