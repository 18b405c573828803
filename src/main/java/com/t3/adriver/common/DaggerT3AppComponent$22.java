package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeRechargeWebActivityMuduleInject;

import javax.inject.Provider;

class DaggerT3AppComponent$22 implements Provider<ChargeActivityModules_ContributeRechargeWebActivityMuduleInject.RechargeWebActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$22(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeRechargeWebActivityMuduleInject.RechargeWebActivitySubcomponent.Factory get() {
      return this.component.new RechargeWebActivitySubcomponentFactory();
   }
}
