package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderRouteMapFragmentInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$139 implements Provider<OrderFragmentModules_ContributeOrderRouteMapFragmentInjector.OrderRouteMapFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$139(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeOrderRouteMapFragmentInjector.OrderRouteMapFragmentSubcomponent.Factory get() {
      return this.component.new OrderRouteMapFragmentSubcomponentFactory();
   }
}
