/*
 * Supplies AppointmentDetailActivitySubcomponent factories, each created through the
 * DaggerT3AppComponent that the constructor receives.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector;

import javax.inject.Provider;

class AppointmentDetailActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector.AppointmentDetailActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   AppointmentDetailActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeAppointmentDetailActivityMudulesInjector.AppointmentDetailActivitySubcomponent.Factory get() {
      // The qualified new makes the factory an inner object of this component; a new one is made
      // on each call, never reused.
      return this.component.new AppointmentDetailActivitySubcomponentFactory();
   }
}
