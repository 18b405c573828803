package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$92 implements Provider<DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector.AskForLeaveActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$92(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector.AskForLeaveActivitySubcomponent.Factory get() {
      return this.component.new AskForLeaveActivitySubcomponentFactory();
   }
}
