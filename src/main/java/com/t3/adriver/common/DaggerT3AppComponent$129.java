package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderActivityModules_ContributeOrderEvaluateActivityInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$129 implements Provider<OrderActivityModules_ContributeOrderEvaluateActivityInjector.OrderEvaluateActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$129(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderActivityModules_ContributeOrderEvaluateActivityInjector.OrderEvaluateActivitySubcomponent.Factory get() {
      return this.component.new OrderEvaluateActivitySubcomponentFactory();
   }
}
