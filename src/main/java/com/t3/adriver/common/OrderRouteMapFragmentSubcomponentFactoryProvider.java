/*
 * Provides OrderRouteMapFragmentSubcomponent.Factory through javax.inject.Provider, building each
 * factory on the DaggerT3AppComponent given at construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderRouteMapFragmentInjector;

import javax.inject.Provider;

class OrderRouteMapFragmentSubcomponentFactoryProvider implements Provider<OrderFragmentModules_ContributeOrderRouteMapFragmentInjector.OrderRouteMapFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   OrderRouteMapFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeOrderRouteMapFragmentInjector.OrderRouteMapFragmentSubcomponent.Factory get() {
      // Each get() yields a new factory bound to component; because the constructor has no null
      // check, a null component throws here.
      return this.component.new OrderRouteMapFragmentSubcomponentFactory();
   }
}
