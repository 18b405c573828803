/*
 * Supplies ChargingAreaFilterActivitySubcomponent factories, each constructed as an inner instance
 * of the DaggerT3AppComponent given to the constructor.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector;

import javax.inject.Provider;

class ChargingAreaFilterActivitySubcomponentFactoryProvider implements Provider<ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector.ChargingAreaFilterActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ChargingAreaFilterActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      // Stored as passed with no null check; get depends on it being non-null for the qualified
      // new to work.
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector.ChargingAreaFilterActivitySubcomponent.Factory get() {
      return this.component.new ChargingAreaFilterActivitySubcomponentFactory();
   }
}
