package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeCarLocationActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$80 implements Provider<DriverActivityModules_ContributeCarLocationActivityMudulesInjector.CarLocationActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$80(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeCarLocationActivityMudulesInjector.CarLocationActivitySubcomponent.Factory get() {
      return this.component.new CarLocationActivitySubcomponentFactory();
   }
}
