package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$106 implements Provider<DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector.MaintenanceHistoryActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$106(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeMaintenanceHistoryActivityMudulesInjector.MaintenanceHistoryActivitySubcomponent.Factory get() {
      return this.component.new MaintenanceHistoryActivitySubcomponentFactory();
   }
}
