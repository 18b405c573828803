/*
 * Supplies AccidentHistoryActivitySubcomponent.Factory objects on request. get builds each one as
 * an inner object of the held component, so it can reach that component's bindings.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector;

import javax.inject.Provider;

class AccidentHistoryActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector.AccidentHistoryActivitySubcomponent.Factory> {
   /**
    * The outer component instance to which every created factory is tied.
    */
   final DaggerT3AppComponent component;

   AccidentHistoryActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeAccidentHistoryActivityMudulesInjector.AccidentHistoryActivitySubcomponent.Factory get() {
      // No caching: each call returns a new factory object.
      return this.component.new AccidentHistoryActivitySubcomponentFactory();
   }
}
