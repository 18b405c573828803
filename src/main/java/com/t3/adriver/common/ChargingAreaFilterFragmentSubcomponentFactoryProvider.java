/*
 * Provider for ChargingAreaFilterFragmentSubcomponent factories, declared in
 * ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector, built inside the held
 * DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector;

import javax.inject.Provider;

class ChargingAreaFilterFragmentSubcomponentFactoryProvider implements Provider<ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector.ChargingAreaFilterFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ChargingAreaFilterFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeFragmentModules_ContributeChargingAreaFilterFragmentMudulesInjector.ChargingAreaFilterFragmentSubcomponent.Factory get() {
      // Allocates a new factory every call, all tied to one component; a null component throws
      // NullPointerException.
      return this.component.new ChargingAreaFilterFragmentSubcomponentFactory();
   }
}
