/*
 * Provides PayHistoryFragmentSubcomponent.Factory via javax.inject.Provider, building each factory
 * as an inner instance of the stored DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector;

import javax.inject.Provider;

class PayHistoryFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector.PayHistoryFragmentSubcomponent.Factory> {
   /**
    * Never reassigned after construction, so this provider stays bound to one component for all
    * factories it returns.
    */
   final DaggerT3AppComponent component;

   PayHistoryFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector.PayHistoryFragmentSubcomponent.Factory get() {
      return this.component.new PayHistoryFragmentSubcomponentFactory();
   }
}
