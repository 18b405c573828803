package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeApplyFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$63 implements Provider<DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$63(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent.Factory get() {
      return this.component.new ApplyFragmentSubcomponentFactory();
   }
}
