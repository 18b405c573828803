/*
 * Hands out CarLocationFragmentSubcomponent factories as inner objects of the DaggerT3AppComponent
 * stored in the field.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector;

import javax.inject.Provider;

class CarLocationFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector.CarLocationFragmentSubcomponent.Factory> {
   /**
    * The one outer instance behind every factory from get; final, so it is fixed after
    * construction.
    */
   final DaggerT3AppComponent component;

   CarLocationFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeCarLocationFragmentMudulesInjector.CarLocationFragmentSubcomponent.Factory get() {
      return this.component.new CarLocationFragmentSubcomponentFactory();
   }
}
