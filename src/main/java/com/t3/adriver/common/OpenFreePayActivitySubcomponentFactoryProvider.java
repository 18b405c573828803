/*
 * Answers Provider.get() for OpenFreePayActivitySubcomponent.Factory by creating an inner factory
 * on the DaggerT3AppComponent passed at construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject;

import javax.inject.Provider;

class OpenFreePayActivitySubcomponentFactoryProvider implements Provider<ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject.OpenFreePayActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   OpenFreePayActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject.OpenFreePayActivitySubcomponent.Factory get() {
      // A new factory object is made on each call rather than reused; a null component raises
      // NullPointerException at this creation.
      return this.component.new OpenFreePayActivitySubcomponentFactory();
   }
}
