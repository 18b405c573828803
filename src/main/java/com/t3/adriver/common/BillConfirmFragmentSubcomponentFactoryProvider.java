/*
 * Hands out BillConfirmFragmentSubcomponent factories, declared in
 * OrderFragmentModules_ContributeBillConfirmFragmentInjector and made inside the held
 * DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeBillConfirmFragmentInjector;

import javax.inject.Provider;

class BillConfirmFragmentSubcomponentFactoryProvider implements Provider<OrderFragmentModules_ContributeBillConfirmFragmentInjector.BillConfirmFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   BillConfirmFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeBillConfirmFragmentInjector.BillConfirmFragmentSubcomponent.Factory get() {
      // New factory on every call with no caching; requires a non-null component.
      return this.component.new BillConfirmFragmentSubcomponentFactory();
   }
}
