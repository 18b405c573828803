/*
 * Wires PayDepositActivity into activity injection with a dedicated subcomponent whose Factory is
 * bound under PayDepositActivity.class in the class-keyed factory map.
 */
package com.t3.adriver;

import com.t3.adriver.module.deposit.pay.PayDepositActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributePayDepositActivityMudulesInjector.PayDepositActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributePayDepositActivityMudulesInjector {
  private DriverActivityModules_ContributePayDepositActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PayDepositActivity.class)
  abstract AndroidInjector.Factory<?> bindPayDepositActivityFactory(PayDepositActivitySubcomponent.Factory builder);

  /**
   * Bindings declared with ActivityScope are created once per subcomponent, giving each
   * PayDepositActivity subcomponent its own set.
   */
  @ActivityScope
  @Subcomponent
  public interface PayDepositActivitySubcomponent extends AndroidInjector<PayDepositActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayDepositActivity> {}
  }
}
