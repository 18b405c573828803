package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$48 implements Provider<DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector.CancelLeaveDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$48(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector.CancelLeaveDetailFragmentSubcomponent.Factory get() {
      return this.component.new CancelLeaveDetailFragmentSubcomponentFactory();
   }
}
