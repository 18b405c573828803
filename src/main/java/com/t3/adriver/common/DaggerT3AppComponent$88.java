package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributePayAllDepositActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$88 implements Provider<DriverActivityModules_ContributePayAllDepositActivityMudulesInjector.PayAllDepositActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$88(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributePayAllDepositActivityMudulesInjector.PayAllDepositActivitySubcomponent.Factory get() {
      return this.component.new PayAllDepositActivitySubcomponentFactory();
   }
}
