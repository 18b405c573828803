/*
 * Supplies the heat map activity subcomponent factory through the javax.inject Provider interface,
 * building it from the stored app component.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeHeatMapActivityyMudulesInjector;

import javax.inject.Provider;

class HeatMapActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeHeatMapActivityyMudulesInjector.HeatMapActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   HeatMapActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeHeatMapActivityyMudulesInjector.HeatMapActivitySubcomponent.Factory get() {
      // Every call creates a new factory tied to this component as its outer instance; a null
      // component throws NullPointerException.
      return this.component.new HeatMapActivitySubcomponentFactory();
   }
}
