package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributePayPartDepositActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$87 implements Provider<DriverActivityModules_ContributePayPartDepositActivityMudulesInjector.PayPartDepositActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$87(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributePayPartDepositActivityMudulesInjector.PayPartDepositActivitySubcomponent.Factory get() {
      return this.component.new PayPartDepositActivitySubcomponentFactory();
   }
}
