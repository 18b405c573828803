/*
 * Yields AskForLeaveFragmentSubcomponent factories as inner instances of the DaggerT3AppComponent
 * given to the constructor.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector;

import javax.inject.Provider;

class AskForLeaveFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector.AskForLeaveFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   AskForLeaveFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      // Stored as passed, without a null check; get relies on it being non-null for the qualified
      // new to succeed.
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeAskForLeaveFragmentMudulesInjector.AskForLeaveFragmentSubcomponent.Factory get() {
      return this.component.new AskForLeaveFragmentSubcomponentFactory();
   }
}
