/*
 * Supplies the driver center activity subcomponent factory through the javax.inject Provider
 * interface, using the app component instance given to the constructor.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeDriverCenterActivityMudulesInjector;

import javax.inject.Provider;

class DriverCenterActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeDriverCenterActivityMudulesInjector.DriverCenterActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DriverCenterActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeDriverCenterActivityMudulesInjector.DriverCenterActivitySubcomponent.Factory get() {
      // A new factory is created on each call and bound to this component; a null component throws
      // NullPointerException at this point.
      return this.component.new DriverCenterActivitySubcomponentFactory();
   }
}
