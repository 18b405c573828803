/*
 * Provider that yields ApplyCompensationActivitySubcomponent factories, each tied to the one
 * DaggerT3AppComponent passed to the constructor.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector;

import javax.inject.Provider;

class ApplyCompensationActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector.ApplyCompensationActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ApplyCompensationActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeApplyCompensationActivityMudulesInjector.ApplyCompensationActivitySubcomponent.Factory get() {
      // Two calls give two distinct factory objects with the same outer component, since nothing
      // is cached between calls.
      return this.component.new ApplyCompensationActivitySubcomponentFactory();
   }
}
