/*
 * Supplies the home fragment subcomponent factory through the javax.inject Provider interface,
 * building it from the stored app component.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeHomeFragmentMudulesInjector;

import javax.inject.Provider;

class HomeFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeHomeFragmentMudulesInjector.HomeFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   HomeFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeHomeFragmentMudulesInjector.HomeFragmentSubcomponent.Factory get() {
      // A new factory is built per call and bound to this component; a null component throws
      // NullPointerException.
      return this.component.new HomeFragmentSubcomponentFactory();
   }
}
