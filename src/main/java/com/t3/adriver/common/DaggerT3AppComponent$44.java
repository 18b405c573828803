package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$44 implements Provider<DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector.LeaveListFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$44(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector.LeaveListFragmentSubcomponent.Factory get() {
      return this.component.new LeaveListFragmentSubcomponentFactory();
   }
}
