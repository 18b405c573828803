/*
 * Supplies the maintenance home fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the app component instance stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector;

import javax.inject.Provider;

class MaintenanceHomeFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector.MaintenanceHomeFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   MaintenanceHomeFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeMaintenanceHomeFragmentMudulesInjector.MaintenanceHomeFragmentSubcomponent.Factory get() {
      // Each call returns a new factory whose outer instance is this component; nothing is cached,
      // and a null component throws NullPointerException.
      return this.component.new MaintenanceHomeFragmentSubcomponentFactory();
   }
}
