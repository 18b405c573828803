/*
 * Hands out the app component's take-leave history activity subcomponent factory through the
 * javax.inject Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector;

import javax.inject.Provider;

class TakeLeaveHistoryActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector.TakeLeaveHistoryActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   TakeLeaveHistoryActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeTakeLeaveHistoryActivityMudulesInjector.TakeLeaveHistoryActivitySubcomponent.Factory get() {
      // Each call returns a new factory; being an inner class instance, it can reach the members
      // of the component given to the constructor.
      return this.component.new TakeLeaveHistoryActivitySubcomponentFactory();
   }
}
