package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$21 implements Provider<ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector.ChargingAreaFilterActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$21(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeChargingAreaFilterActivityMudulesInjector.ChargingAreaFilterActivitySubcomponent.Factory get() {
      return this.component.new ChargingAreaFilterActivitySubcomponentFactory();
   }
}
