/*
 * Supplies factories for the AttendanceCalendarActivitySubcomponent declared in
 * DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector, created inside the held
 * DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector;

import javax.inject.Provider;

class AttendanceCalendarActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector.AttendanceCalendarActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   AttendanceCalendarActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeAttendanceHomeActivityMudulesInjector.AttendanceCalendarActivitySubcomponent.Factory get() {
      // Fresh factory per call, bound to the stored component; a null component throws
      // NullPointerException here.
      return this.component.new AttendanceCalendarActivitySubcomponentFactory();
   }
}
