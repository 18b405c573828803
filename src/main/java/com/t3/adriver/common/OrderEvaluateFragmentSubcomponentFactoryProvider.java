/*
 * Implements javax.inject.Provider for OrderEvaluateFragmentSubcomponent.Factory by creating it as
 * an inner object of the stored DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeOrderEvaluateFragmentInjector;

import javax.inject.Provider;

class OrderEvaluateFragmentSubcomponentFactoryProvider implements Provider<OrderFragmentModules_ContributeOrderEvaluateFragmentInjector.OrderEvaluateFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   OrderEvaluateFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeOrderEvaluateFragmentInjector.OrderEvaluateFragmentSubcomponent.Factory get() {
      // Each call returns a distinct factory bound to component; if the constructor received null,
      // this line throws NullPointerException.
      return this.component.new OrderEvaluateFragmentSubcomponentFactory();
   }
}
