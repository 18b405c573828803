package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$38 implements Provider<DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector.HeatMapFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$38(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeHeatMapFragmentMudulesInjector.HeatMapFragmentSubcomponent.Factory get() {
      return this.component.new HeatMapFragmentSubcomponentFactory();
   }
}
