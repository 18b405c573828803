/*
 * Supplies the IolationList fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the app component stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeIolationListFragmentMudulesInjector;

import javax.inject.Provider;

class IolationListFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeIolationListFragmentMudulesInjector.IolationListFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   IolationListFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeIolationListFragmentMudulesInjector.IolationListFragmentSubcomponent.Factory get() {
      // Each call yields a new factory tied to this component through inner-class creation; a null
      // component throws NullPointerException.
      return this.component.new IolationListFragmentSubcomponentFactory();
   }
}
