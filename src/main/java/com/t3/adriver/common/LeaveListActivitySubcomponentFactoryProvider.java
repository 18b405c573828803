/*
 * Supplies the leave list activity subcomponent factory through the javax.inject Provider
 * interface, building it from the stored app component instance.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeLeaveListActivityMudulesInjector;

import javax.inject.Provider;

class LeaveListActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeLeaveListActivityMudulesInjector.LeaveListActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   LeaveListActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeLeaveListActivityMudulesInjector.LeaveListActivitySubcomponent.Factory get() {
      // Each call makes a new factory tied to this component; a null component throws
      // NullPointerException during inner-class creation.
      return this.component.new LeaveListActivitySubcomponentFactory();
   }
}
