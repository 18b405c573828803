/*
 * Supplies the leave detail fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the app component stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector;

import javax.inject.Provider;

class LeaveDetailFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector.LeaveDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   LeaveDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeLeaveDetailFragmentMudulesInjector.LeaveDetailFragmentSubcomponent.Factory get() {
      // Builds a new factory on each call with this component as its outer instance; nothing is
      // cached, and a null component throws.
      return this.component.new LeaveDetailFragmentSubcomponentFactory();
   }
}
