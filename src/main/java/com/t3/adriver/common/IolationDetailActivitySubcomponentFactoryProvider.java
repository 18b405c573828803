/*
 * Supplies the IolationDetail activity subcomponent factory through the javax.inject Provider
 * interface, building it from the app component stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeIolationDetailActivityMudulesInjector;

import javax.inject.Provider;

class IolationDetailActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeIolationDetailActivityMudulesInjector.IolationDetailActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   IolationDetailActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeIolationDetailActivityMudulesInjector.IolationDetailActivitySubcomponent.Factory get() {
      // A new factory is made on every call, bound to this component as its outer instance; a null
      // component throws NullPointerException here.
      return this.component.new IolationDetailActivitySubcomponentFactory();
   }
}
