/*
 * Hands out the app component's vehicle use agreement fragment subcomponent factory through the
 * javax.inject Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector;

import javax.inject.Provider;

class VehicleUseAgreementFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector.VehicleUseAgreementFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   VehicleUseAgreementFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeVehicleUseAgreementFragmentMudulesInjector.VehicleUseAgreementFragmentSubcomponent.Factory get() {
      // Builds a new factory on each call; as an inner class instance it stays bound to the stored
      // component.
      return this.component.new VehicleUseAgreementFragmentSubcomponentFactory();
   }
}
