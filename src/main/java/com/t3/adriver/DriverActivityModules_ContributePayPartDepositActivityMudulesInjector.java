/*
 * Registers PayPartDepositActivity for injection. The module declares a PayPartDepositActivity
 * subcomponent under its installing component and binds that subcomponent's Factory into the
 * class-keyed map of activity injector factories.
 */
package com.t3.adriver;

import com.t3.adriver.module.deposit.paypart.PayPartDepositActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributePayPartDepositActivityMudulesInjector.PayPartDepositActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributePayPartDepositActivityMudulesInjector {
  private DriverActivityModules_ContributePayPartDepositActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PayPartDepositActivity.class)
  abstract AndroidInjector.Factory<?> bindPayPartDepositActivityFactory(PayPartDepositActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface PayPartDepositActivitySubcomponent extends AndroidInjector<PayPartDepositActivity> {
    /**
     * The create method that Factory inherits takes the PayPartDepositActivity instance and binds
     * it into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayPartDepositActivity> {}
  }
}
