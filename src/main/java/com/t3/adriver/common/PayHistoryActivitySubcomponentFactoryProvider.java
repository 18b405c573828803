/*
 * Serves PayHistoryActivitySubcomponent.Factory through javax.inject.Provider by creating the
 * factory inside the DaggerT3AppComponent passed at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributePayHistoryActivityMudulesInjector;

import javax.inject.Provider;

class PayHistoryActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributePayHistoryActivityMudulesInjector.PayHistoryActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   PayHistoryActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributePayHistoryActivityMudulesInjector.PayHistoryActivitySubcomponent.Factory get() {
      // The returned factory keeps a reference to component and can reach its members; repeated
      // calls give distinct objects.
      return this.component.new PayHistoryActivitySubcomponentFactory();
   }
}
