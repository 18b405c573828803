/*
 * Yields ApplyCompensationFragmentSubcomponent factories created as inner objects of the stored
 * DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector;

import javax.inject.Provider;

class ApplyCompensationFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector.ApplyCompensationFragmentSubcomponent.Factory> {
   /**
    * Final and package-private, so it is set once by the constructor and serves as the outer
    * instance in every get call.
    */
   final DaggerT3AppComponent component;

   ApplyCompensationFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeApplyCompensationFragmentMudulesInjector.ApplyCompensationFragmentSubcomponent.Factory get() {
      return this.component.new ApplyCompensationFragmentSubcomponentFactory();
   }
}
