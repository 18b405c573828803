/*
 * Supplies the IolationList activity subcomponent factory through the javax.inject Provider
 * interface, building it from the app component stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeIolationListActivityMudulesInjector;

import javax.inject.Provider;

class IolationListActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeIolationListActivityMudulesInjector.IolationListActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   IolationListActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeIolationListActivityMudulesInjector.IolationListActivitySubcomponent.Factory get() {
      // Every call makes a new factory bound to this component; a null component throws
      // NullPointerException at this point.
      return this.component.new IolationListActivitySubcomponentFactory();
   }
}
