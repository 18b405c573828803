/*
 * Supplies the launch activity subcomponent factory through the javax.inject Provider interface,
 * building it from the stored app component.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeLaunchActivityMudulesInjector;

import javax.inject.Provider;

class LaunchActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeLaunchActivityMudulesInjector.LaunchActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   LaunchActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeLaunchActivityMudulesInjector.LaunchActivitySubcomponent.Factory get() {
      // A new factory per call, bound to this component as its outer instance; nothing is cached,
      // and a null component throws.
      return this.component.new LaunchActivitySubcomponentFactory();
   }
}
