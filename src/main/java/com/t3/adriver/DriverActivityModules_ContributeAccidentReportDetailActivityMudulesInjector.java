/*
 * Generated injector wiring for AccidentReportDetailActivity, keyed in the activity map so that
 * the dispatching injector can find a factory for it.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.accident.AccidentReportDetailActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector.AccidentReportDetailActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector {
  private DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector() {}

  /**
   * The factory is stored under AccidentReportDetailActivity.class; a second binding with that key
   * anywhere in the graph would fail compilation.
   */
  @Binds
  @IntoMap
  @ClassKey(AccidentReportDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(AccidentReportDetailActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface AccidentReportDetailActivitySubcomponent extends AndroidInjector<AccidentReportDetailActivity> {
    /**
     * Each create call on this factory builds a new subcomponent for the single activity instance
     * passed in.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccidentReportDetailActivity> {}
  }
}
