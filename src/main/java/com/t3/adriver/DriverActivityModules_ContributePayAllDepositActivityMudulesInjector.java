/*
 * Makes PayAllDepositActivity injectable. Including this module adds its subcomponent to the
 * parent component, and the subcomponent's Factory becomes the entry for
 * PayAllDepositActivity.class in the activity factory map.
 */
package com.t3.adriver;

import com.t3.adriver.module.deposit.payall.PayAllDepositActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributePayAllDepositActivityMudulesInjector.PayAllDepositActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributePayAllDepositActivityMudulesInjector {
  private DriverActivityModules_ContributePayAllDepositActivityMudulesInjector() {}

  /**
   * The key is the activity class, so this entry stays separate from the PayDepositActivity and
   * PayPartDepositActivity entries.
   */
  @Binds
  @IntoMap
  @ClassKey(PayAllDepositActivity.class)
  abstract AndroidInjector.Factory<?> bindPayAllDepositActivityFactory(PayAllDepositActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface PayAllDepositActivitySubcomponent extends AndroidInjector<PayAllDepositActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayAllDepositActivity> {}
  }
}
