/*
 * Provides the maintenance home activity's Dagger subcomponent factory, building each one on
 * request as an inner object of the DaggerT3AppComponent held here.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector;

import javax.inject.Provider;

class MaintenanceHomeActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector.MaintenanceHomeActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   /**
    * Every factory that get() returns is built on this component, so each stays tied to the
    * instance passed here.
    */
   MaintenanceHomeActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeMaintenanceHomeActivityMudulesInjector.MaintenanceHomeActivitySubcomponent.Factory get() {
      return this.component.new MaintenanceHomeActivitySubcomponentFactory();
   }
}
