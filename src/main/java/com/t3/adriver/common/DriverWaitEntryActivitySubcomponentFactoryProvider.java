/*
 * Supplies the driver wait entry activity subcomponent factory through the javax.inject Provider
 * interface, building it from the app component stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector;

import javax.inject.Provider;

class DriverWaitEntryActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector.DriverWaitEntryActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DriverWaitEntryActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector.DriverWaitEntryActivitySubcomponent.Factory get() {
      // Each call yields a new factory whose outer instance is this component; a null component
      // throws NullPointerException here.
      return this.component.new DriverWaitEntryActivitySubcomponentFactory();
   }
}
