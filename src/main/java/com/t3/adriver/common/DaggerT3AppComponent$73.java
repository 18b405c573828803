package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeWebActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$73 implements Provider<DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$73(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent.Factory get() {
      return this.component.new WebActivitySubcomponentFactory();
   }
}
