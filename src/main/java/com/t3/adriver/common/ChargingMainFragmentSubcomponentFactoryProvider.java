/*
 * Supplies ChargingMainFragmentSubcomponent factories as inner objects of the DaggerT3AppComponent
 * held below.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.charge.ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector;

import javax.inject.Provider;

class ChargingMainFragmentSubcomponentFactoryProvider implements Provider<ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector.ChargingMainFragmentSubcomponent.Factory> {
   /**
    * Final and set only in the constructor, so every factory get creates shares this component as
    * its outer instance.
    */
   final DaggerT3AppComponent component;

   ChargingMainFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public ChargeFragmentModules_ContributeChargingMainFragmentMudulesInjector.ChargingMainFragmentSubcomponent.Factory get() {
      return this.component.new ChargingMainFragmentSubcomponentFactory();
   }
}
