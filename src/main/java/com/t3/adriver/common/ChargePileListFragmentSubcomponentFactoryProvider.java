/*
 * Provider of ChargePileListFragmentSubcomponent factories, declared in
 * ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector, built inside the
 * DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector;

import javax.inject.Provider;

class ChargePileListFragmentSubcomponentFactoryProvider implements Provider<ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector.ChargePileListFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ChargePileListFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeFragmentModules_ContributeChargePileListFragmentMudulesInjector.ChargePileListFragmentSubcomponent.Factory get() {
      // Two calls give two distinct factories sharing this component; a null component throws
      // NullPointerException.
      return this.component.new ChargePileListFragmentSubcomponentFactory();
   }
}
