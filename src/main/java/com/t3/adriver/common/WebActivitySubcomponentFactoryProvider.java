/*
 * Hands out the app component's web activity subcomponent factory through the javax.inject
 * Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeWebActivityMudulesInjector;

import javax.inject.Provider;

class WebActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   WebActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeWebActivityMudulesInjector.WebActivitySubcomponent.Factory get() {
      // Each call creates a fresh factory tied, as an inner instance, to the stored component.
      return this.component.new WebActivitySubcomponentFactory();
   }
}
