/*
 * Provides ResetApplyListFragmentSubcomponent.Factory through javax.inject.Provider, tying each
 * factory it creates to the DaggerT3AppComponent passed in.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector;

import javax.inject.Provider;

class ResetApplyListFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ResetApplyListFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeResetApplyListFragmentMudulesInjector.ResetApplyListFragmentSubcomponent.Factory get() {
      // Creates a new factory on each call that keeps a reference to component, so it can reach
      // that component's members.
      return this.component.new ResetApplyListFragmentSubcomponentFactory();
   }
}
