/*
 * Supplies factories for the CompensationDetailFragmentSubcomponent declared in
 * DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector, made inside the held
 * DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector;

import javax.inject.Provider;

class CompensationDetailFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector.CompensationDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   CompensationDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeResumptionDetailFragmentMudulesInjector.CompensationDetailFragmentSubcomponent.Factory get() {
      // Each call returns a separate factory bound to the stored component; a null component
      // throws NullPointerException.
      return this.component.new CompensationDetailFragmentSubcomponentFactory();
   }
}
