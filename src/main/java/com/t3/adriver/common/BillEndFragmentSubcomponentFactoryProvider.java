/*
 * Yields BillEndFragmentSubcomponent factories, created as inner objects of the
 * DaggerT3AppComponent given at construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeBillEndFragmentInjector;

import javax.inject.Provider;

class BillEndFragmentSubcomponentFactoryProvider implements Provider<OrderFragmentModules_ContributeBillEndFragmentInjector.BillEndFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   BillEndFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeBillEndFragmentInjector.BillEndFragmentSubcomponent.Factory get() {
      // A fresh factory per call; the qualified new needs the stored component to be non-null.
      return this.component.new BillEndFragmentSubcomponentFactory();
   }
}
