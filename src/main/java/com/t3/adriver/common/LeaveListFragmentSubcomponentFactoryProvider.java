/*
 * Supplies the leave list fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the stored app component instance.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector;

import javax.inject.Provider;

class LeaveListFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector.LeaveListFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   LeaveListFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeLeaveListFragmentMudulesInjector.LeaveListFragmentSubcomponent.Factory get() {
      // A new factory is created per call, bound to this component as its outer instance; a null
      // component throws NullPointerException.
      return this.component.new LeaveListFragmentSubcomponentFactory();
   }
}
