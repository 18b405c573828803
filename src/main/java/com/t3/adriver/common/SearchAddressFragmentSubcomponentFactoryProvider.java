/*
 * Provides SearchAddressFragmentSubcomponent.Factory via javax.inject.Provider, creating it inside
 * the DaggerT3AppComponent given to the constructor.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeSearchAddressInjector;

import javax.inject.Provider;

class SearchAddressFragmentSubcomponentFactoryProvider implements Provider<OrderFragmentModules_ContributeSearchAddressInjector.SearchAddressFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   SearchAddressFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeSearchAddressInjector.SearchAddressFragmentSubcomponent.Factory get() {
      // Each call produces a new factory tied to component rather than reusing one; a null
      // component throws NullPointerException here.
      return this.component.new SearchAddressFragmentSubcomponentFactory();
   }
}
