/*
 * Hands out ApplyFragmentSubcomponent factories made as inner objects of the held
 * DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeApplyFragmentMudulesInjector;

import javax.inject.Provider;

class ApplyFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ApplyFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeApplyFragmentMudulesInjector.ApplyFragmentSubcomponent.Factory get() {
      // Allocates a fresh factory per call, bound to the stored component; if that component is
      // null this line throws NullPointerException.
      return this.component.new ApplyFragmentSubcomponentFactory();
   }
}
