/*
 * Hands out the app component's take-leave history fragment subcomponent factory through the
 * javax.inject Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector;

import javax.inject.Provider;

class TakeLeaveHistoryFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector.TakeLeaveHistoryFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   TakeLeaveHistoryFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector.TakeLeaveHistoryFragmentSubcomponent.Factory get() {
      // A new factory comes back on every call, created as an inner instance of the stored
      // component and so bound to it.
      return this.component.new TakeLeaveHistoryFragmentSubcomponentFactory();
   }
}
