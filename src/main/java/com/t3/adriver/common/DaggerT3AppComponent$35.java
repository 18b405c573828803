package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeViolationListFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$35 implements Provider<DriverFragmentModules_ContributeViolationListFragmentMudulesInjector.ViolationListFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$35(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeViolationListFragmentMudulesInjector.ViolationListFragmentSubcomponent.Factory get() {
      return this.component.new ViolationListFragmentSubcomponentFactory();
   }
}
