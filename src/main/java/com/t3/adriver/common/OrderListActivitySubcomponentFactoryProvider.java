/*
 * Provides OrderListActivitySubcomponent.Factory through javax.inject.Provider, tying each created
 * factory to the DaggerT3AppComponent supplied at construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderListActivityInjector;

import javax.inject.Provider;

class OrderListActivitySubcomponentFactoryProvider implements Provider<OrderActivityModules_ContributeOrderListActivityInjector.OrderListActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   OrderListActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderActivityModules_ContributeOrderListActivityInjector.OrderListActivitySubcomponent.Factory get() {
      // Uncached: two calls give two factory objects, each referencing this provider's component
      // as its enclosing instance.
      return this.component.new OrderListActivitySubcomponentFactory();
   }
}
