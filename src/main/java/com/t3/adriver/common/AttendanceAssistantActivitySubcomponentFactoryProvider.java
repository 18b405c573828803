/*
 * Supplies factories for AttendanceAssistantActivitySubcomponent, each made as an inner object of
 * the held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector;

import javax.inject.Provider;

class AttendanceAssistantActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector.AttendanceAssistantActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   AttendanceAssistantActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeAttendanceAssistantActivityMudulesInjector.AttendanceAssistantActivitySubcomponent.Factory get() {
      // Every call yields a separate factory instance, all bound to the same component; nothing is
      // kept between calls.
      return this.component.new AttendanceAssistantActivitySubcomponentFactory();
   }
}
