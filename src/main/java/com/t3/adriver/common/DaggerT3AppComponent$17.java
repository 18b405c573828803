package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$17 implements Provider<ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector.ChargingScanFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$17(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeFragmentModules_ContributeChargingScanFragmentMudulesInjector.ChargingScanFragmentSubcomponent.Factory get() {
      return this.component.new ChargingScanFragmentSubcomponentFactory();
   }
}
