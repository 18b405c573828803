/*
 * Hands out AccidentReportDetailFragmentSubcomponent.Factory objects. Each one is created through
 * the stored component's inner-class constructor, tying the factory to that component instance and
 * its bindings.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector;

import javax.inject.Provider;

class AccidentReportDetailFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector.AccidentReportDetailFragmentSubcomponent.Factory> {
   /**
    * Set once in the constructor; every factory produced uses this component.
    */
   final DaggerT3AppComponent component;

   AccidentReportDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeAccidentReportDetailFragmentMudulesInjector.AccidentReportDetailFragmentSubcomponent.Factory get() {
      // Returns a freshly allocated factory on every call rather than a shared one.
      return this.component.new AccidentReportDetailFragmentSubcomponentFactory();
   }
}
