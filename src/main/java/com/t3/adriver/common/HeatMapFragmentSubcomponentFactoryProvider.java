/*
 * Supplies the heat map fragment subcomponent factory through the javax.inject Provider interface,
 * building it from the stored app component.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector;

import javax.inject.Provider;

class HeatMapFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector.HeatMapFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   HeatMapFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector.HeatMapFragmentSubcomponent.Factory get() {
      // Creates a new factory per call, bound to this component; nothing is cached, and a null
      // component throws NullPointerException.
      return this.component.new HeatMapFragmentSubcomponentFactory();
   }
}
