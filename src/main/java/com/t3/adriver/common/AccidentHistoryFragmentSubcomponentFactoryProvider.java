/*
 * Provider for AccidentHistoryFragmentSubcomponent.Factory. Every factory it returns is an inner
 * instance of the stored component, which gives the factory access to that component's state.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector;

import javax.inject.Provider;

class AccidentHistoryFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector.AccidentHistoryFragmentSubcomponent.Factory> {
   /**
    * The component that all created factories belong to; it is fixed at construction.
    */
   final DaggerT3AppComponent component;

   AccidentHistoryFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeAccidentHistoryFragmentMudulesInjector.AccidentHistoryFragmentSubcomponent.Factory get() {
      // A new factory is allocated on every get call.
      return this.component.new AccidentHistoryFragmentSubcomponentFactory();
   }
}
