/*
 * Yields ChargingScanFragmentSubcomponent factories, each constructed inside the
 * DaggerT3AppComponent passed at construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector;

import javax.inject.Provider;

class ChargingScanFragmentSubcomponentFactoryProvider implements Provider<ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector.ChargingScanFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ChargingScanFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector.ChargingScanFragmentSubcomponent.Factory get() {
      // New factory on each call rather than a reused one; the qualified new throws
      // NullPointerException on a null component.
      return this.component.new ChargingScanFragmentSubcomponentFactory();
   }
}
