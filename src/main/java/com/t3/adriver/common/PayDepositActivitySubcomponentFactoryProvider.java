/*
 * Implements javax.inject.Provider for PayDepositActivitySubcomponent.Factory, tying each factory
 * it builds to the held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributePayDepositActivityMudulesInjector;

import javax.inject.Provider;

class PayDepositActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributePayDepositActivityMudulesInjector.PayDepositActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   PayDepositActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributePayDepositActivityMudulesInjector.PayDepositActivitySubcomponent.Factory get() {
      // A new factory is made per call rather than reused; a null component raises
      // NullPointerException at this creation.
      return this.component.new PayDepositActivitySubcomponentFactory();
   }
}
