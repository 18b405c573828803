/*
 * Hands out the app component's violation list activity subcomponent factory through the
 * javax.inject Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeViolationListActivityMudulesInjector;

import javax.inject.Provider;

class ViolationListActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeViolationListActivityMudulesInjector.ViolationListActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ViolationListActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeViolationListActivityMudulesInjector.ViolationListActivitySubcomponent.Factory get() {
      // Each call builds a new factory as an inner instance of the component given to the
      // constructor.
      return this.component.new ViolationListActivitySubcomponentFactory();
   }
}
