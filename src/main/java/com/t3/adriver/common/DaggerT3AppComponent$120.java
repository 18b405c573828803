package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$120 implements Provider<DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector.SetHomeAddressActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$120(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector.SetHomeAddressActivitySubcomponent.Factory get() {
      return this.component.new SetHomeAddressActivitySubcomponentFactory();
   }
}
