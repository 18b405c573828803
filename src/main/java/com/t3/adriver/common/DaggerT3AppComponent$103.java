package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$103 implements Provider<DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$103(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeMaintenanceDetailActivityMudulesInjector.MaintenanceDetailActivitySubcomponent.Factory get() {
      return this.component.new MaintenanceDetailActivitySubcomponentFactory();
   }
}
