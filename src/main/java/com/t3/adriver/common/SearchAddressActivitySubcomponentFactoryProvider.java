/*
 * Serves SearchAddressActivitySubcomponent.Factory through javax.inject.Provider, building each
 * factory as an inner instance of the DaggerT3AppComponent passed in.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderActivityModules_ContributeSearchAddressActivityInjector;

import javax.inject.Provider;

class SearchAddressActivitySubcomponentFactoryProvider implements Provider<OrderActivityModules_ContributeSearchAddressActivityInjector.SearchAddressActivitySubcomponent.Factory> {
   /**
    * The outer instance for all factories made here; because it is final, this provider stays
    * bound to one component.
    */
   final DaggerT3AppComponent component;

   SearchAddressActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderActivityModules_ContributeSearchAddressActivityInjector.SearchAddressActivitySubcomponent.Factory get() {
      return this.component.new SearchAddressActivitySubcomponentFactory();
   }
}
