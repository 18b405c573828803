/*
 * Hands out the app component's task guide activity subcomponent factory through the javax.inject
 * Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeTaskGuideActivityModulesInjector;

import javax.inject.Provider;

class TaskGuideActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeTaskGuideActivityModulesInjector.TaskGuideActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   TaskGuideActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeTaskGuideActivityModulesInjector.TaskGuideActivitySubcomponent.Factory get() {
      // Each call builds a new factory bound, as an inner class instance, to the component passed
      // in at construction.
      return this.component.new TaskGuideActivitySubcomponentFactory();
   }
}
