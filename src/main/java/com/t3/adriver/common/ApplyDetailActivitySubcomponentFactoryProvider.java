/*
 * Supplies factories for ApplyDetailActivitySubcomponent, each one built inside the
 * DaggerT3AppComponent this object keeps.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeApplyDetailActivityMudulesInjector;

import javax.inject.Provider;

class ApplyDetailActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeApplyDetailActivityMudulesInjector.ApplyDetailActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ApplyDetailActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeApplyDetailActivityMudulesInjector.ApplyDetailActivitySubcomponent.Factory get() {
      // New factory each time, nothing shared between calls; the qualified new throws
      // NullPointerException if the component is null.
      return this.component.new ApplyDetailActivitySubcomponentFactory();
   }
}
