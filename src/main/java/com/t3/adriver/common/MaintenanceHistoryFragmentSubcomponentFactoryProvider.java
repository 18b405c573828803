/*
 * Supplies the maintenance history fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the app component instance stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector;

import javax.inject.Provider;

class MaintenanceHistoryFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector.MaintenanceHistoryFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   MaintenanceHistoryFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeMaintenanceHistoryFragmentMudulesInjector.MaintenanceHistoryFragmentSubcomponent.Factory get() {
      // Builds a new factory per call, bound to this component as its outer instance; nothing is
      // cached, and a null component throws NullPointerException.
      return this.component.new MaintenanceHistoryFragmentSubcomponentFactory();
   }
}
