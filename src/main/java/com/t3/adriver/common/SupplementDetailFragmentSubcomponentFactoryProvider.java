/*
 * Supplies SupplementDetailFragmentSubcomponent.Factory through javax.inject.Provider, building
 * each factory as an inner object of the DaggerT3AppComponent passed in.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector;

import javax.inject.Provider;

class SupplementDetailFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector.SupplementDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   SupplementDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeSupplementDetailFragmentMudulesInjector.SupplementDetailFragmentSubcomponent.Factory get() {
      // A new factory is made per call and bound to component; a null component makes this
      // qualified creation throw NullPointerException.
      return this.component.new SupplementDetailFragmentSubcomponentFactory();
   }
}
