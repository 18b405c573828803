/*
 * Supplies the fix charge list activity subcomponent factory through the javax.inject Provider
 * interface, building it from the stored app component.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeFixChargeListActivityMudulesInjector;

import javax.inject.Provider;

class FixChargeListActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeFixChargeListActivityMudulesInjector.FixChargeListActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   FixChargeListActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeFixChargeListActivityMudulesInjector.FixChargeListActivitySubcomponent.Factory get() {
      // A new factory is made per call with this component as its outer instance; nothing is
      // cached, and a null component throws.
      return this.component.new FixChargeListActivitySubcomponentFactory();
   }
}
