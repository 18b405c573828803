/*
 * Supplies the leave detail activity subcomponent factory through the javax.inject Provider
 * interface, building it from the app component stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector;

import javax.inject.Provider;

class LeaveDetailActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector.LeaveDetailActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   LeaveDetailActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeLeaveDetailActivityMudulesInjector.LeaveDetailActivitySubcomponent.Factory get() {
      // Every call creates a new factory bound to this component; a null component throws
      // NullPointerException during inner-class creation.
      return this.component.new LeaveDetailActivitySubcomponentFactory();
   }
}
