package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargingMainActivityInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$19 implements Provider<ChargeActivityModules_ContributeChargingMainActivityInjector.ChargingMainActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$19(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeChargingMainActivityInjector.ChargingMainActivitySubcomponent.Factory get() {
      return this.component.new ChargingMainActivitySubcomponentFactory();
   }
}
