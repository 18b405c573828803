/*
 * Supplies OrderDetailFragmentSubcomponent.Factory via javax.inject.Provider, creating the factory
 * as an inner instance of the held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderDetailFragmentInjector;

import javax.inject.Provider;

class OrderDetailFragmentSubcomponentFactoryProvider implements Provider<OrderFragmentModules_ContributeOrderDetailFragmentInjector.OrderDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   OrderDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeOrderDetailFragmentInjector.OrderDetailFragmentSubcomponent.Factory get() {
      // The new factory keeps a reference to component, so it can reach that component's members;
      // no instance is cached between calls.
      return this.component.new OrderDetailFragmentSubcomponentFactory();
   }
}
