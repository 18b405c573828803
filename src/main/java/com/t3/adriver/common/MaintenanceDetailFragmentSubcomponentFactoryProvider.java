/*
 * Supplies the maintenance detail fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the app component instance stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector;

import javax.inject.Provider;

class MaintenanceDetailFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector.MaintenanceDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   MaintenanceDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeMaintenanceDetailFragmentMudulesInjector.MaintenanceDetailFragmentSubcomponent.Factory get() {
      // A new factory is made on every call with this component as its outer instance; a null
      // component throws NullPointerException at this point.
      return this.component.new MaintenanceDetailFragmentSubcomponentFactory();
   }
}
