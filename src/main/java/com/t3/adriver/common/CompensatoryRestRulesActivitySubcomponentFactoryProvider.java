/*
 * Hands out factories for the CompensatoryRestRulesActivitySubcomponent declared in
 * DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector, each built inside
 * the DaggerT3AppComponent given at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector;

import javax.inject.Provider;

class CompensatoryRestRulesActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector.CompensatoryRestRulesActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   CompensatoryRestRulesActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector.CompensatoryRestRulesActivitySubcomponent.Factory get() {
      // No caching: every call yields a new factory tied to the same stored component, which must
      // be non-null.
      return this.component.new CompensatoryRestRulesActivitySubcomponentFactory();
   }
}
