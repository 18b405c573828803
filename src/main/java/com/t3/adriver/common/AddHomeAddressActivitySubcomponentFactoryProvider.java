/*
 * Gives out factories for AddHomeAddressActivitySubcomponent, made inside the DaggerT3AppComponent
 * this provider wraps.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector;

import javax.inject.Provider;

class AddHomeAddressActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector.AddHomeAddressActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   AddHomeAddressActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector.AddHomeAddressActivitySubcomponent.Factory get() {
      // Builds a new factory on every call rather than reusing one; the component must be non-null
      // or the qualified new throws NullPointerException.
      return this.component.new AddHomeAddressActivitySubcomponentFactory();
   }
}
