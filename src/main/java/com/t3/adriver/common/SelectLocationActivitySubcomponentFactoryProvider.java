/*
 * Provides SelectLocationActivitySubcomponent.Factory through javax.inject.Provider, tying every
 * factory it creates to the DaggerT3AppComponent passed at construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeSelectLocationActivityMuduleInject;

import javax.inject.Provider;

class SelectLocationActivitySubcomponentFactoryProvider implements Provider<ChargeActivityModules_ContributeSelectLocationActivityMuduleInject.SelectLocationActivitySubcomponent.Factory> {
   /**
    * Final and set once, so all factories produced by this provider share this single component as
    * outer instance.
    */
   final DaggerT3AppComponent component;

   SelectLocationActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeSelectLocationActivityMuduleInject.SelectLocationActivitySubcomponent.Factory get() {
      return this.component.new SelectLocationActivitySubcomponentFactory();
   }
}
