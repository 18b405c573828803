/*
 * Supplies ChargePileListActivitySubcomponent factories, declared in
 * ChargeActivityModules_ContributeChargePileListActivityMudulesInjector, through the held
 * DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargePileListActivityMudulesInjector;

import javax.inject.Provider;

class ChargePileListActivitySubcomponentFactoryProvider implements Provider<ChargeActivityModules_ContributeChargePileListActivityMudulesInjector.ChargePileListActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ChargePileListActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeChargePileListActivityMudulesInjector.ChargePileListActivitySubcomponent.Factory get() {
      // Returns a new factory per call, never a cached one, bound to the stored component.
      return this.component.new ChargePileListActivitySubcomponentFactory();
   }
}
