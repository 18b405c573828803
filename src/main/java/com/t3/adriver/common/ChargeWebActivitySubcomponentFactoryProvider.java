/*
 * Yields ChargeWebActivitySubcomponent factories, declared in
 * ChargeActivityModules_ContributeChargeWebActivityMuduleInject, created as inner objects of the
 * held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeActivityModules_ContributeChargeWebActivityMuduleInject;

import javax.inject.Provider;

class ChargeWebActivitySubcomponentFactoryProvider implements Provider<ChargeActivityModules_ContributeChargeWebActivityMuduleInject.ChargeWebActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ChargeWebActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeActivityModules_ContributeChargeWebActivityMuduleInject.ChargeWebActivitySubcomponent.Factory get() {
      // Fresh factory each call, bound to the stored component; no caching.
      return this.component.new ChargeWebActivitySubcomponentFactory();
   }
}
