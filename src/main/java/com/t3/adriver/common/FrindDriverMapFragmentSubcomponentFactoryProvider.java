/*
 * Supplies the FrindDriverMap fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the app component stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector;

import javax.inject.Provider;

class FrindDriverMapFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector.FrindDriverMapFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   FrindDriverMapFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeFrindDriverMapFragmentMudulesInjector.FrindDriverMapFragmentSubcomponent.Factory get() {
      // Builds a new factory on every call with the stored component as its outer instance; a null
      // component throws NullPointerException at this point.
      return this.component.new FrindDriverMapFragmentSubcomponentFactory();
   }
}
