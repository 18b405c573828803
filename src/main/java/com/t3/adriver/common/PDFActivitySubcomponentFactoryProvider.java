/*
 * Supplies PDFActivitySubcomponent.Factory via javax.inject.Provider, creating it as an inner
 * instance of the stored DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributePDFActivityMudulesInjector;

import javax.inject.Provider;

class PDFActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributePDFActivityMudulesInjector.PDFActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   PDFActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributePDFActivityMudulesInjector.PDFActivitySubcomponent.Factory get() {
      // No caching: every call creates a separate factory that references this component as its
      // outer instance.
      return this.component.new PDFActivitySubcomponentFactory();
   }
}
