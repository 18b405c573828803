package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$58 implements Provider<DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$58(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeAppointmentDetailFragmentMudulesInjector.AppointmentDetailFragmentSubcomponent.Factory get() {
      return this.component.new AppointmentDetailFragmentSubcomponentFactory();
   }
}
