/*
 * Supplies the fix detail fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the stored app component instance.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector;

import javax.inject.Provider;

class FixDetailFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector.FixDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   FixDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeFixDetailFragmentMudulesInjector.FixDetailFragmentSubcomponent.Factory get() {
      // Creates a new factory on every call with this component as its outer instance; nothing is
      // cached, and a null component throws.
      return this.component.new FixDetailFragmentSubcomponentFactory();
   }
}
