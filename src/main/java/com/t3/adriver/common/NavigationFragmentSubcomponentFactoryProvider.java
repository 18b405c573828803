/*
 * Supplies NavigationFragmentSubcomponent.Factory through javax.inject.Provider by creating the
 * factory inside the DaggerT3AppComponent held by this object.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeNavigationFragmentMudulesInjector;

import javax.inject.Provider;

class NavigationFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeNavigationFragmentMudulesInjector.NavigationFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   NavigationFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeNavigationFragmentMudulesInjector.NavigationFragmentSubcomponent.Factory get() {
      // Builds a fresh factory per call, bound to component; the constructor does not check for
      // null, so a null component throws here.
      return this.component.new NavigationFragmentSubcomponentFactory();
   }
}
