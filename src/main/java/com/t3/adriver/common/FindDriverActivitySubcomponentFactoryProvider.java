/*
 * Supplies the find-driver activity subcomponent factory through the javax.inject Provider
 * interface, building it from the stored app component instance.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeFindDriverActivityMudulesInjector;

import javax.inject.Provider;

class FindDriverActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeFindDriverActivityMudulesInjector.FindDriverActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   FindDriverActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeFindDriverActivityMudulesInjector.FindDriverActivitySubcomponent.Factory get() {
      // Builds a new factory on each call, attached to this component through inner-class
      // creation; a null component throws NullPointerException.
      return this.component.new FindDriverActivitySubcomponentFactory();
   }
}
