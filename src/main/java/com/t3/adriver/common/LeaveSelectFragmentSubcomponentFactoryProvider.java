/*
 * Supplies the leave select fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the app component stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector;

import javax.inject.Provider;

class LeaveSelectFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector.LeaveSelectFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   LeaveSelectFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeLeaveSelectFragmentMudulesInjector.LeaveSelectFragmentSubcomponent.Factory get() {
      // Every call returns a new factory bound to this component; nothing is reused, and a null
      // component throws NullPointerException here.
      return this.component.new LeaveSelectFragmentSubcomponentFactory();
   }
}
