/*
 * Implements javax.inject.Provider for SetHomeAddressActivitySubcomponent.Factory, creating each
 * factory on the DaggerT3AppComponent received in the constructor.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector;

import javax.inject.Provider;

class SetHomeAddressActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector.SetHomeAddressActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   SetHomeAddressActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector.SetHomeAddressActivitySubcomponent.Factory get() {
      // Qualified inner-class creation: the factory references this component, so it can reach its
      // members, and no factory is reused.
      return this.component.new SetHomeAddressActivitySubcomponentFactory();
   }
}
