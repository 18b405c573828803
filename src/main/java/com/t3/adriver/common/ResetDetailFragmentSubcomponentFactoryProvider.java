/*
 * Implements javax.inject.Provider for ResetDetailFragmentSubcomponent.Factory, creating the
 * factory on the DaggerT3AppComponent received at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector;

import javax.inject.Provider;

class ResetDetailFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ResetDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeResetDetailFragmentMudulesInjector.ResetDetailFragmentSubcomponent.Factory get() {
      // Uncached: each get() makes a distinct factory, and a null component makes this qualified
      // creation throw NullPointerException.
      return this.component.new ResetDetailFragmentSubcomponentFactory();
   }
}
