/*
 * Creates AccidentReportDetailActivitySubcomponent.Factory instances for Dagger. Each factory is
 * constructed as an inner object of the held component, so subcomponents built from it share that
 * component's bindings.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector;

import javax.inject.Provider;

class AccidentReportDetailActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector.AccidentReportDetailActivitySubcomponent.Factory> {
   /**
    * The outer component instance that every returned factory is bound to.
    */
   final DaggerT3AppComponent component;

   AccidentReportDetailActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeAccidentReportDetailActivityMudulesInjector.AccidentReportDetailActivitySubcomponent.Factory get() {
      // Nothing is cached here; each get call yields a distinct factory.
      return this.component.new AccidentReportDetailActivitySubcomponentFactory();
   }
}
