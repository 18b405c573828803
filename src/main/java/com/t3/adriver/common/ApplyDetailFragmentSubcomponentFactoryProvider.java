/*
 * Provider for ApplyDetailFragmentSubcomponent factories, which it creates as inner instances of
 * its DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector;

import javax.inject.Provider;

class ApplyDetailFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector.ApplyDetailFragmentSubcomponent.Factory> {
   /**
    * Final and set only by the constructor, so every factory this provider returns is bound to the
    * same component.
    */
   final DaggerT3AppComponent component;

   ApplyDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeApplyDetailFragmentMudulesInjector.ApplyDetailFragmentSubcomponent.Factory get() {
      return this.component.new ApplyDetailFragmentSubcomponentFactory();
   }
}
