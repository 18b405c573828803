package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeSearchAddressInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$141 implements Provider<OrderFragmentModules_ContributeSearchAddressInjector.SearchAddressFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$141(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeSearchAddressInjector.SearchAddressFragmentSubcomponent.Factory get() {
      return this.component.new SearchAddressFragmentSubcomponentFactory();
   }
}
