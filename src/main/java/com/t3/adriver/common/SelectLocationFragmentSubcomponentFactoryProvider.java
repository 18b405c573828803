/*
 * Supplies SelectLocationFragmentSubcomponent.Factory via javax.inject.Provider by constructing it
 * as an inner object of the stored DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector;

import javax.inject.Provider;

class SelectLocationFragmentSubcomponentFactoryProvider implements Provider<ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector.SelectLocationFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   SelectLocationFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeFragmentModules_ContributeSelectLocationFragmentMudulesInjector.SelectLocationFragmentSubcomponent.Factory get() {
      // Each call builds a new, uncached factory bound to component; a null reference makes this
      // qualified creation throw NullPointerException.
      return this.component.new SelectLocationFragmentSubcomponentFactory();
   }
}
