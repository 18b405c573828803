/*
 * Hands out the app component's take-leave activity subcomponent factory through the javax.inject
 * Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector;

import javax.inject.Provider;

class TakeLeaveActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector.TakeLeaveActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   TakeLeaveActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeTakeLeaveActivityMudulesInjector.TakeLeaveActivitySubcomponent.Factory get() {
      // The qualified new makes the factory an inner instance of the stored component, so each
      // call returns a fresh factory tied to that component.
      return this.component.new TakeLeaveActivitySubcomponentFactory();
   }
}
