/*
 * Provider of BillDetailFragmentSubcomponent factories, each built inside the DaggerT3AppComponent
 * kept in the field.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeBillDetailFragmentInjector;

import javax.inject.Provider;

class BillDetailFragmentSubcomponentFactoryProvider implements Provider<OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Factory> {
   /**
    * Final, so every factory returned by get shares this one component as its outer instance.
    */
   final DaggerT3AppComponent component;

   BillDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Factory get() {
      return this.component.new BillDetailFragmentSubcomponentFactory();
   }
}
