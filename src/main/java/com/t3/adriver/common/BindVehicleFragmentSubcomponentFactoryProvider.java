/*
 * Gives out BindVehicleFragmentSubcomponent factories, each constructed within the
 * DaggerT3AppComponent this provider holds.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector;

import javax.inject.Provider;

class BindVehicleFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector.BindVehicleFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   BindVehicleFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector.BindVehicleFragmentSubcomponent.Factory get() {
      // Creates a separate factory each time, bound to the same component; nothing is cached
      // between calls.
      return this.component.new BindVehicleFragmentSubcomponentFactory();
   }
}
