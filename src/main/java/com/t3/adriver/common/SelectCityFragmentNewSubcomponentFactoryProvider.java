/*
 * Implements javax.inject.Provider for SelectCityFragmentNewSubcomponent.Factory, constructing
 * each factory on the DaggerT3AppComponent stored at construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector;

import javax.inject.Provider;

class SelectCityFragmentNewSubcomponentFactoryProvider implements Provider<ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector.SelectCityFragmentNewSubcomponent.Factory> {
   /**
    * Never reassigned, so every factory this provider returns shares this same component as its
    * enclosing instance.
    */
   final DaggerT3AppComponent component;

   SelectCityFragmentNewSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector.SelectCityFragmentNewSubcomponent.Factory get() {
      return this.component.new SelectCityFragmentNewSubcomponentFactory();
   }
}
