/*
 * Supplies the IolationApply fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the app component stored at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector;

import javax.inject.Provider;

class IolationApplyFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector.IolationApplyFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   IolationApplyFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeIolationApplyFragmentMudulesInjector.IolationApplyFragmentSubcomponent.Factory get() {
      // Each call builds a new factory tied to this component; a null component throws
      // NullPointerException during inner-class creation.
      return this.component.new IolationApplyFragmentSubcomponentFactory();
   }
}
