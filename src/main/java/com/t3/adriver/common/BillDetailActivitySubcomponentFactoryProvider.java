/*
 * Supplies BillDetailActivitySubcomponent factories, declared in
 * OrderActivityModules_ContributeBillDetailActivityInjector, as inner objects of the
 * DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderActivityModules_ContributeBillDetailActivityInjector;

import javax.inject.Provider;

class BillDetailActivitySubcomponentFactoryProvider implements Provider<OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   BillDetailActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderActivityModules_ContributeBillDetailActivityInjector.BillDetailActivitySubcomponent.Factory get() {
      // Distinct factory each call, all bound to one component; a null component throws
      // NullPointerException.
      return this.component.new BillDetailActivitySubcomponentFactory();
   }
}
