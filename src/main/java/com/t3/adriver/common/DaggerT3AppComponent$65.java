package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$65 implements Provider<DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$65(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent.Factory get() {
      return this.component.new ResetApplyListFragmentSubcomponentFactory();
   }
}
