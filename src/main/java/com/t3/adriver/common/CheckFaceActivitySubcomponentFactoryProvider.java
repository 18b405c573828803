/*
 * Provider of CheckFaceActivitySubcomponent factories, each built as an inner instance of the
 * stored DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeCheckFaceActivityMudulesInjector;

import javax.inject.Provider;

class CheckFaceActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeCheckFaceActivityMudulesInjector.CheckFaceActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   CheckFaceActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeCheckFaceActivityMudulesInjector.CheckFaceActivitySubcomponent.Factory get() {
      // Creates a fresh factory per call, bound to this component; no instance is cached.
      return this.component.new CheckFaceActivitySubcomponentFactory();
   }
}
