/*
 * Supplies the Flutter low-battery activity subcomponent factory through the javax.inject Provider
 * interface, building it from the app component instance held since construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector;

import javax.inject.Provider;

class FlutterLowBatteryActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector.FlutterLowBatteryActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   FlutterLowBatteryActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeFlutterLowBatteryActivityMudulesInjector.FlutterLowBatteryActivitySubcomponent.Factory get() {
      // Each call makes a new factory bound to this component; nothing is cached between calls,
      // and a null component throws NullPointerException.
      return this.component.new FlutterLowBatteryActivitySubcomponentFactory();
   }
}
