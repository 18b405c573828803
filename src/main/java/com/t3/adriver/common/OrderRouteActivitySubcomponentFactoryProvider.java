/*
 * Serves OrderRouteActivitySubcomponent.Factory via javax.inject.Provider by constructing it as an
 * inner object of the held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderRouteActivityInjector;

import javax.inject.Provider;

class OrderRouteActivitySubcomponentFactoryProvider implements Provider<OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent.Factory> {
   /**
    * Assigned once in the constructor, so all factories returned by this provider share this
    * single component.
    */
   final DaggerT3AppComponent component;

   OrderRouteActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderActivityModules_ContributeOrderRouteActivityInjector.OrderRouteActivitySubcomponent.Factory get() {
      return this.component.new OrderRouteActivitySubcomponentFactory();
   }
}
