/*
 * Supplies the maintenance history activity subcomponent factory through the javax.inject Provider
 * interface, building it from the app component instance stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector;

import javax.inject.Provider;

class MaintenanceHistoryActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector.MaintenanceHistoryActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   MaintenanceHistoryActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector.MaintenanceHistoryActivitySubcomponent.Factory get() {
      // Every call creates a new factory tied to this component through inner-class creation;
      // nothing is reused, and a null component throws NullPointerException.
      return this.component.new MaintenanceHistoryActivitySubcomponentFactory();
   }
}
