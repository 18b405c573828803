/*
 * Answers Provider.get() for OrderListFragmentSubcomponent.Factory by creating an inner factory on
 * the held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderListFragmentInjector;

import javax.inject.Provider;

class OrderListFragmentSubcomponentFactoryProvider implements Provider<OrderFragmentModules_ContributeOrderListFragmentInjector.OrderListFragmentSubcomponent.Factory> {
   /**
    * The enclosing component for the factories made here; final, so this provider never switches
    * to another component.
    */
   final DaggerT3AppComponent component;

   OrderListFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeOrderListFragmentInjector.OrderListFragmentSubcomponent.Factory get() {
      return this.component.new OrderListFragmentSubcomponentFactory();
   }
}
