/*
 * Hands out ChargingMainActivitySubcomponent factories, declared in
 * ChargeActivityModules_ContributeChargingMainActivityInjector, made within the
 * DaggerT3AppComponent this provider keeps.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargingMainActivityInjector;

import javax.inject.Provider;

class ChargingMainActivitySubcomponentFactoryProvider implements Provider<ChargeActivityModules_ContributeChargingMainActivityInjector.ChargingMainActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ChargingMainActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeChargingMainActivityInjector.ChargingMainActivitySubcomponent.Factory get() {
      // A distinct factory per call, bound to the stored component; nothing is kept between calls.
      return this.component.new ChargingMainActivitySubcomponentFactory();
   }
}
