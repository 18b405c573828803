/*
 * Supplies SelectCityActivitySubcomponent.Factory through javax.inject.Provider by creating each
 * factory as an inner object of the held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeSelectCityActivityMuduleInject;

import javax.inject.Provider;

class SelectCityActivitySubcomponentFactoryProvider implements Provider<ChargeActivityModules_ContributeSelectCityActivityMuduleInject.SelectCityActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   SelectCityActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeSelectCityActivityMuduleInject.SelectCityActivitySubcomponent.Factory get() {
      // Qualified creation binds the new factory to this component; no instance is cached between
      // calls.
      return this.component.new SelectCityActivitySubcomponentFactory();
   }
}
