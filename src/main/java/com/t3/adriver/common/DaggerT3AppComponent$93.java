package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$93 implements Provider<DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector.AttendanceCalendarActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$93(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector.AttendanceCalendarActivitySubcomponent.Factory get() {
      return this.component.new AttendanceCalendarActivitySubcomponentFactory();
   }
}
