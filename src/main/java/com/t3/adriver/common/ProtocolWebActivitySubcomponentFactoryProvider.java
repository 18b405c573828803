/*
 * Implements javax.inject.Provider for ProtocolWebActivitySubcomponent.Factory by constructing it
 * on the DaggerT3AppComponent held in the final field.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeProtocolWebActivityMudulesInjector;

import javax.inject.Provider;

class ProtocolWebActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeProtocolWebActivityMudulesInjector.ProtocolWebActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ProtocolWebActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeProtocolWebActivityMudulesInjector.ProtocolWebActivitySubcomponent.Factory get() {
      // Qualified inner-class creation: the new factory references this component, and no factory
      // is kept between calls.
      return this.component.new ProtocolWebActivitySubcomponentFactory();
   }
}
