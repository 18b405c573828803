/*
 * Answers Provider.get() for PayAllDepositActivitySubcomponent.Factory by creating an inner
 * factory on the DaggerT3AppComponent received in the constructor.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributePayAllDepositActivityMudulesInjector;

import javax.inject.Provider;

class PayAllDepositActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributePayAllDepositActivityMudulesInjector.PayAllDepositActivitySubcomponent.Factory> {
   /**
    * The outer instance for each factory created here; final, so every factory from this provider
    * shares it.
    */
   final DaggerT3AppComponent component;

   PayAllDepositActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributePayAllDepositActivityMudulesInjector.PayAllDepositActivitySubcomponent.Factory get() {
      return this.component.new PayAllDepositActivitySubcomponentFactory();
   }
}
