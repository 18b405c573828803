/*
 * Supplies the Flutter activity subcomponent factory through the javax.inject Provider interface,
 * building it from the stored app component.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeFlutterActivityMudulesInjector;

import javax.inject.Provider;

class FlutterActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeFlutterActivityMudulesInjector.FlutterActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   FlutterActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeFlutterActivityMudulesInjector.FlutterActivitySubcomponent.Factory get() {
      // Creates a new factory per call, attached to this component as its outer instance; a null
      // component throws NullPointerException.
      return this.component.new FlutterActivitySubcomponentFactory();
   }
}
