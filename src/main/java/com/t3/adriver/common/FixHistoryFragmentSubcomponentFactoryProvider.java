/*
 * Supplies the fix history fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the stored app component instance.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector;

import javax.inject.Provider;

class FixHistoryFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   FixHistoryFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent.Factory get() {
      // Every call builds a new factory tied to this component rather than reusing one; a null
      // component throws NullPointerException.
      return this.component.new FixHistoryFragmentSubcomponentFactory();
   }
}
