package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$34 implements Provider<DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector.BindVehicleFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$34(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeBindVehicleFragmentMudulesInjector.BindVehicleFragmentSubcomponent.Factory get() {
      return this.component.new BindVehicleFragmentSubcomponentFactory();
   }
}
