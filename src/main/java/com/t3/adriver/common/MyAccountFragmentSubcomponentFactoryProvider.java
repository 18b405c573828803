/*
 * Answers Provider.get() for MyAccountFragmentSubcomponent.Factory by asking the stored
 * DaggerT3AppComponent to create an inner factory instance.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector;

import javax.inject.Provider;

class MyAccountFragmentSubcomponentFactoryProvider implements Provider<ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector.MyAccountFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   MyAccountFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector.MyAccountFragmentSubcomponent.Factory get() {
      // Nothing is cached: each get() call yields a separate factory, and a null component fails
      // here with NullPointerException.
      return this.component.new MyAccountFragmentSubcomponentFactory();
   }
}
