/*
 * Supplies the fix history activity subcomponent factory through the javax.inject Provider
 * interface, building it from the stored app component instance.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeFixHistoryActivityMudulesInjector;

import javax.inject.Provider;

class FixHistoryActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeFixHistoryActivityMudulesInjector.FixHistoryActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   FixHistoryActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeFixHistoryActivityMudulesInjector.FixHistoryActivitySubcomponent.Factory get() {
      // A new factory per call, bound to this component through inner-class creation; a null
      // component throws NullPointerException here.
      return this.component.new FixHistoryActivitySubcomponentFactory();
   }
}
