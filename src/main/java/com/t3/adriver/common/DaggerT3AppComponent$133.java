package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderActivityModules_ContributeSelectFromMapActivityInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$133 implements Provider<OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$133(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent.Factory get() {
      return this.component.new SelectFromMapActivitySubcomponentFactory();
   }
}
