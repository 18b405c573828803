/*
 * Hands out the app component's vehicle manager activity subcomponent factory through the
 * javax.inject Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector;

import javax.inject.Provider;

class VehicleManagerActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector.VehicleManagerActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   VehicleManagerActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeVehicleManagerActivityMudulesInjector.VehicleManagerActivitySubcomponent.Factory get() {
      // No caching: each call returns a new factory, created as an inner instance of the component
      // given to the constructor.
      return this.component.new VehicleManagerActivitySubcomponentFactory();
   }
}
