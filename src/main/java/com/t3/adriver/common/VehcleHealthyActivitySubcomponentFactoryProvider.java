/*
 * Hands out the app component's VehcleHealthy activity subcomponent factory through the
 * javax.inject Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector;

import javax.inject.Provider;

class VehcleHealthyActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector.VehcleHealthyActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   VehcleHealthyActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeVehcleHealthyActivityMudulesInjector.VehcleHealthyActivitySubcomponent.Factory get() {
      // The qualified new ties each newly built factory to the stored component; no factory is
      // cached between calls.
      return this.component.new VehcleHealthyActivitySubcomponentFactory();
   }
}
