package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeFixChargeListActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$116 implements Provider<DriverActivityModules_ContributeFixChargeListActivityMudulesInjector.FixChargeListActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$116(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeFixChargeListActivityMudulesInjector.FixChargeListActivitySubcomponent.Factory get() {
      return this.component.new FixChargeListActivitySubcomponentFactory();
   }
}
