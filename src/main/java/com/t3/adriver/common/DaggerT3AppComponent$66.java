package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$66 implements Provider<DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$66(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent.Factory get() {
      return this.component.new ResetDetailFragmentSubcomponentFactory();
   }
}
