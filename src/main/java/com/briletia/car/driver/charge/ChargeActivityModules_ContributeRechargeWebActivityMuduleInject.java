/*
 * Wires RechargeWebActivity into Dagger Android. Its @ActivityScope subcomponent is created
 * through a factory that this module binds into the map of injector factories keyed by class.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.charge.myaccount.h5.RechargeWebActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects RechargeWebActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeActivityModules_ContributeRechargeWebActivityMuduleInject.RechargeWebActivitySubcomponent.class)
public abstract class ChargeActivityModules_ContributeRechargeWebActivityMuduleInject {
  /**
   * The module is never instantiated; Dagger reads only its annotations.
   */
  private ChargeActivityModules_ContributeRechargeWebActivityMuduleInject() {}

  /**
   * Dagger takes the bound factory from the argument type. RechargeWebActivity.class is the lookup
   * key used when the activity is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(RechargeWebActivity.class)
  abstract AndroidInjector.Factory<?> bindRechargeWebActivityFactory(
      RechargeWebActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface RechargeWebActivitySubcomponent extends AndroidInjector<RechargeWebActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RechargeWebActivity> {}
  }
}
