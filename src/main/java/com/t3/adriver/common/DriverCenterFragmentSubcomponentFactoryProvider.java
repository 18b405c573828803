/*
 * Supplies the driver center fragment subcomponent factory through the javax.inject Provider
 * interface, using the app component instance given to the constructor.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector;

import javax.inject.Provider;

class DriverCenterFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector.DriverCenterFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DriverCenterFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeDriverCenterFragmentMudulesInjector.DriverCenterFragmentSubcomponent.Factory get() {
      // Creates a new factory on each call as an inner instance of the stored component; nothing
      // is reused between calls, and a null component throws.
      return this.component.new DriverCenterFragmentSubcomponentFactory();
   }
}
