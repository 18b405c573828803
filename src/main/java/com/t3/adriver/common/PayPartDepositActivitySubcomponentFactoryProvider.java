/*
 * Supplies PayPartDepositActivitySubcomponent.Factory through javax.inject.Provider, creating each
 * factory as an inner object of the DaggerT3AppComponent given to the constructor.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributePayPartDepositActivityMudulesInjector;

import javax.inject.Provider;

class PayPartDepositActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributePayPartDepositActivityMudulesInjector.PayPartDepositActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   PayPartDepositActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributePayPartDepositActivityMudulesInjector.PayPartDepositActivitySubcomponent.Factory get() {
      // Each call builds a fresh, uncached factory tied to component; if that reference is null,
      // this qualified creation throws NullPointerException.
      return this.component.new PayPartDepositActivitySubcomponentFactory();
   }
}
