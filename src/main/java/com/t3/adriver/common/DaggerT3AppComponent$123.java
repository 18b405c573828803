package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeTaskGuideActivityModulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$123 implements Provider<DriverActivityModules_ContributeTaskGuideActivityModulesInjector.TaskGuideActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$123(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeTaskGuideActivityModulesInjector.TaskGuideActivitySubcomponent.Factory get() {
      return this.component.new TaskGuideActivitySubcomponentFactory();
   }
}
