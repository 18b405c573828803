/*
 * Hands out the app component's verifying activity subcomponent factory through the javax.inject
 * Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeVerifyingActivityModulesInjector;

import javax.inject.Provider;

class VerifyingActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeVerifyingActivityModulesInjector.VerifyingActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   VerifyingActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeVerifyingActivityModulesInjector.VerifyingActivitySubcomponent.Factory get() {
      // Each call creates a new factory that, as an inner instance, can reach the stored
      // component.
      return this.component.new VerifyingActivitySubcomponentFactory();
   }
}
