package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeFixDetailActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$105 implements Provider<DriverActivityModules_ContributeFixDetailActivityMudulesInjector.FixDetailActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$105(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeFixDetailActivityMudulesInjector.FixDetailActivitySubcomponent.Factory get() {
      return this.component.new FixDetailActivitySubcomponentFactory();
   }
}
