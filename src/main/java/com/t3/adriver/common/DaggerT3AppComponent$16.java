package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$16 implements Provider<ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector.SelectCityFragmentNewSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$16(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector.SelectCityFragmentNewSubcomponent.Factory get() {
      return this.component.new SelectCityFragmentNewSubcomponentFactory();
   }
}
