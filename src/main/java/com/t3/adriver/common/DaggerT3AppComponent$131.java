package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderRouteActivityInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$131 implements Provider<OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$131(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent.Factory get() {
      return this.component.new OrderRouteActivitySubcomponentFactory();
   }
}
