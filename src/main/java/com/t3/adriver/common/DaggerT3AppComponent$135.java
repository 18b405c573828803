package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeBillDetailFragmentInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$135 implements Provider<OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$135(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeBillDetailFragmentInjector.BillDetailFragmentSubcomponent.Factory get() {
      return this.component.new BillDetailFragmentSubcomponentFactory();
   }
}
