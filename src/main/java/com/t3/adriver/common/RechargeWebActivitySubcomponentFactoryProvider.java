/*
 * Answers Provider.get() for RechargeWebActivitySubcomponent.Factory by building an inner factory
 * on the DaggerT3AppComponent supplied at construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeRechargeWebActivityMuduleInject;

import javax.inject.Provider;

class RechargeWebActivitySubcomponentFactoryProvider implements Provider<ChargeActivityModules_ContributeRechargeWebActivityMuduleInject.RechargeWebActivitySubcomponent.Factory> {
   /**
    * The enclosing instance for every factory created here; being final, it is shared by all of
    * them.
    */
   final DaggerT3AppComponent component;

   RechargeWebActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeRechargeWebActivityMuduleInject.RechargeWebActivitySubcomponent.Factory get() {
      return this.component.new RechargeWebActivitySubcomponentFactory();
   }
}
