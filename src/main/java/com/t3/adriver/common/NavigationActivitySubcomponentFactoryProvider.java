/*
 * Serves NavigationActivitySubcomponent.Factory via javax.inject.Provider, building each factory
 * as an inner object of the DaggerT3AppComponent passed in.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeNavigationActivityMudulesInjector;

import javax.inject.Provider;

class NavigationActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeNavigationActivityMudulesInjector.NavigationActivitySubcomponent.Factory> {
   /**
    * Outer instance for the inner factory class; because it is final, this provider stays bound to
    * one component.
    */
   final DaggerT3AppComponent component;

   NavigationActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeNavigationActivityMudulesInjector.NavigationActivitySubcomponent.Factory get() {
      return this.component.new NavigationActivitySubcomponentFactory();
   }
}
