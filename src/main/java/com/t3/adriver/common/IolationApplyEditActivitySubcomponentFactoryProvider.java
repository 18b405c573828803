/*
 * Supplies the IolationApplyEdit activity subcomponent factory through the javax.inject Provider
 * interface, building it from the app component instance stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector;

import javax.inject.Provider;

class IolationApplyEditActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector.IolationApplyEditActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   IolationApplyEditActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeIolationApplyEditActivityMudulesInjector.IolationApplyEditActivitySubcomponent.Factory get() {
      // Every call creates a new factory with this component as its outer instance; nothing is
      // reused, and a null component throws NullPointerException.
      return this.component.new IolationApplyEditActivitySubcomponentFactory();
   }
}
