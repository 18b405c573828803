/*
 * Answers Provider.get() for SetHomeAddressFragmentSubcomponent.Factory by building an inner
 * factory on the held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector;

import javax.inject.Provider;

class SetHomeAddressFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector.SetHomeAddressFragmentSubcomponent.Factory> {
   /**
    * The enclosing component for all factories created here; being final, this provider never
    * switches to another component.
    */
   final DaggerT3AppComponent component;

   SetHomeAddressFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeSetHomeAddressFragmentMudulesInjector.SetHomeAddressFragmentSubcomponent.Factory get() {
      return this.component.new SetHomeAddressFragmentSubcomponentFactory();
   }
}
