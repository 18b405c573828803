/*
 * Supplies the IolationDetail fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the app component stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector;

import javax.inject.Provider;

class IolationDetailFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   IolationDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent.Factory get() {
      // Creates a new factory per call rather than caching one, with this component as its outer
      // instance; a null component throws NullPointerException.
      return this.component.new IolationDetailFragmentSubcomponentFactory();
   }
}
