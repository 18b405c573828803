/*
 * Answers Provider.get() for SelectFromMapActivitySubcomponent.Factory by building an inner
 * factory on the DaggerT3AppComponent supplied to the constructor.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderActivityModules_ContributeSelectFromMapActivityInjector;

import javax.inject.Provider;

class SelectFromMapActivitySubcomponentFactoryProvider implements Provider<OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   SelectFromMapActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderActivityModules_ContributeSelectFromMapActivityInjector.SelectFromMapActivitySubcomponent.Factory get() {
      // A fresh factory per call, referencing component; since the constructor does not check for
      // null, a null component fails here.
      return this.component.new SelectFromMapActivitySubcomponentFactory();
   }
}
