/*
 * Supplies the home activity subcomponent factory through the javax.inject Provider interface,
 * building it from the stored app component.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeHomeActivityMudulesInjector;

import javax.inject.Provider;

class HomeActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeHomeActivityMudulesInjector.HomeActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   HomeActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeHomeActivityMudulesInjector.HomeActivitySubcomponent.Factory get() {
      // Each call returns a new factory whose outer instance is this component; a null component
      // throws NullPointerException.
      return this.component.new HomeActivitySubcomponentFactory();
   }
}
