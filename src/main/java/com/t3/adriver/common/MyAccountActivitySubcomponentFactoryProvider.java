/*
 * Provides MyAccountActivitySubcomponent.Factory through javax.inject.Provider, tying each factory
 * it creates to the DaggerT3AppComponent supplied at construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeMyAccountActivityMuduleInject;

import javax.inject.Provider;

class MyAccountActivitySubcomponentFactoryProvider implements Provider<ChargeActivityModules_ContributeMyAccountActivityMuduleInject.MyAccountActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   MyAccountActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeMyAccountActivityMuduleInject.MyAccountActivitySubcomponent.Factory get() {
      // The factory is created through the component, so it keeps a reference to that component;
      // two calls return two distinct objects.
      return this.component.new MyAccountActivitySubcomponentFactory();
   }
}
