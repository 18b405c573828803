/*
 * Serves OrderEvaluateActivitySubcomponent.Factory through javax.inject.Provider, building each
 * factory inside the DaggerT3AppComponent given to the constructor.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderEvaluateActivityInjector;

import javax.inject.Provider;

class OrderEvaluateActivitySubcomponentFactoryProvider implements Provider<OrderActivityModules_ContributeOrderEvaluateActivityInjector.OrderEvaluateActivitySubcomponent.Factory> {
   /**
    * Set once and never reassigned, so every factory produced here shares this one component as
    * its outer instance.
    */
   final DaggerT3AppComponent component;

   OrderEvaluateActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderActivityModules_ContributeOrderEvaluateActivityInjector.OrderEvaluateActivitySubcomponent.Factory get() {
      return this.component.new OrderEvaluateActivitySubcomponentFactory();
   }
}
