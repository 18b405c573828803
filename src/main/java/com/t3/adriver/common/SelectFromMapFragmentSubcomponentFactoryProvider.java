/*
 * Serves SelectFromMapFragmentSubcomponent.Factory via javax.inject.Provider, creating each
 * factory as an inner instance of the held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.order.OrderFragmentModules_ContributeSelectFromMapFragmentInjector;

import javax.inject.Provider;

class SelectFromMapFragmentSubcomponentFactoryProvider implements Provider<OrderFragmentModules_ContributeSelectFromMapFragmentInjector.SelectFromMapFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   SelectFromMapFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public OrderFragmentModules_ContributeSelectFromMapFragmentInjector.SelectFromMapFragmentSubcomponent.Factory get() {
      // The new factory keeps a reference to component and can reach its members; repeated calls
      // return distinct objects.
      return this.component.new SelectFromMapFragmentSubcomponentFactory();
   }
}
