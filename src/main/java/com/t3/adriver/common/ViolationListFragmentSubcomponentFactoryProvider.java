/*
 * Hands out the app component's violation list fragment subcomponent factory through the
 * javax.inject Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeViolationListFragmentMudulesInjector;

import javax.inject.Provider;

class ViolationListFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeViolationListFragmentMudulesInjector.ViolationListFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ViolationListFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeViolationListFragmentMudulesInjector.ViolationListFragmentSubcomponent.Factory get() {
      // Returns a new factory on every call, bound as an inner class instance to the stored
      // component.
      return this.component.new ViolationListFragmentSubcomponentFactory();
   }
}
