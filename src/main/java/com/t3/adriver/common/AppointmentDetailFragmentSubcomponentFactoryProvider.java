/*
 * Provider of AppointmentDetailFragmentSubcomponent factories, built as inner objects of the
 * DaggerT3AppComponent stored below.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector;

import javax.inject.Provider;

class AppointmentDetailFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent.Factory> {
   /**
    * The single outer instance for every factory this provider makes; being final, it cannot be
    * swapped after construction.
    */
   final DaggerT3AppComponent component;

   AppointmentDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent.Factory get() {
      return this.component.new AppointmentDetailFragmentSubcomponentFactory();
   }
}
