/*
 * Provider for CarLocationActivitySubcomponent factories, each made inside the held
 * DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeCarLocationActivityMudulesInjector;

import javax.inject.Provider;

class CarLocationActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeCarLocationActivityMudulesInjector.CarLocationActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   CarLocationActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeCarLocationActivityMudulesInjector.CarLocationActivitySubcomponent.Factory get() {
      // Each call makes a new factory tied to the stored component; a null component throws
      // NullPointerException here.
      return this.component.new CarLocationActivitySubcomponentFactory();
   }
}
