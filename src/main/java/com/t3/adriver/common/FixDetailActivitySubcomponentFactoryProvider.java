/*
 * Supplies the fix detail activity subcomponent factory through the javax.inject Provider
 * interface, building it from the stored app component instance.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeFixDetailActivityMudulesInjector;

import javax.inject.Provider;

class FixDetailActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeFixDetailActivityMudulesInjector.FixDetailActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   FixDetailActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeFixDetailActivityMudulesInjector.FixDetailActivitySubcomponent.Factory get() {
      // Each call returns a new factory bound to this component; a null component throws
      // NullPointerException during the inner-class creation.
      return this.component.new FixDetailActivitySubcomponentFactory();
   }
}
