/*
 * Supplies the maintenance detail activity subcomponent factory through the javax.inject Provider
 * interface, building it from the app component instance stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector;

import javax.inject.Provider;

class MaintenanceDetailActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   MaintenanceDetailActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent.Factory get() {
      // Each call builds a new factory bound to this component; nothing is cached between calls,
      // and a null component throws NullPointerException.
      return this.component.new MaintenanceDetailActivitySubcomponentFactory();
   }
}
