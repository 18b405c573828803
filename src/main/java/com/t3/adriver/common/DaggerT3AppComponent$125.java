package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$125 implements Provider<DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector.VerifiedVideoActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$125(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector.VerifiedVideoActivitySubcomponent.Factory get() {
      return this.component.new VerifiedVideoActivitySubcomponentFactory();
   }
}
