package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$41 implements Provider<DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector.AttendanceHomeFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$41(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector.AttendanceHomeFragmentSubcomponent.Factory get() {
      return this.component.new AttendanceHomeFragmentSubcomponentFactory();
   }
}
