package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderEvaluateFragmentInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$138 implements Provider<OrderFragmentModules_ContributeOrderEvaluateFragmentInjector.OrderEvaluateFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$138(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeOrderEvaluateFragmentInjector.OrderEvaluateFragmentSubcomponent.Factory get() {
      return this.component.new OrderEvaluateFragmentSubcomponentFactory();
   }
}
