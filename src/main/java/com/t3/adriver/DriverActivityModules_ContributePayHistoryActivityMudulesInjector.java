/*
 * Lets Dagger inject PayHistoryActivity by declaring a subcomponent for it and adding the
 * subcomponent's Factory to the activity injector map keyed by class.
 */
package com.t3.adriver;

import com.t3.adriver.module.deposit.payhistory.PayHistoryActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributePayHistoryActivityMudulesInjector.PayHistoryActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributePayHistoryActivityMudulesInjector {
  private DriverActivityModules_ContributePayHistoryActivityMudulesInjector() {}

  /**
   * Without this map entry, a class-keyed lookup for PayHistoryActivity finds no factory for it.
   */
  @Binds
  @IntoMap
  @ClassKey(PayHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindPayHistoryActivityFactory(PayHistoryActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface PayHistoryActivitySubcomponent extends AndroidInjector<PayHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayHistoryActivity> {}
  }
}
