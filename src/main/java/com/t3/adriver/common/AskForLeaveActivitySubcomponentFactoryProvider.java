/*
 * Gives out AskForLeaveActivitySubcomponent factories, each constructed inside the
 * DaggerT3AppComponent this provider holds.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector;

import javax.inject.Provider;

class AskForLeaveActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector.AskForLeaveActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   AskForLeaveActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeAskForLeaveActivityMudulesInjector.AskForLeaveActivitySubcomponent.Factory get() {
      // No caching: each call returns a distinct factory; a null component makes the qualified new
      // throw NullPointerException.
      return this.component.new AskForLeaveActivitySubcomponentFactory();
   }
}
