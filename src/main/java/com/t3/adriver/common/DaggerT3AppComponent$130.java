package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderActivityModules_ContributeBillDetailActivityInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$130 implements Provider<OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$130(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Factory get() {
      return this.component.new BillDetailActivitySubcomponentFactory();
   }
}
