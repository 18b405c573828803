/*
 * Implements javax.inject.Provider for OrderNotifyListFragmentSubcomponent.Factory, creating the
 * factory through the DaggerT3AppComponent stored by the constructor.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector;

import javax.inject.Provider;

class OrderNotifyListFragmentSubcomponentFactoryProvider implements Provider<MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector.OrderNotifyListFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   OrderNotifyListFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MessageFragmentMudules_ContributeOrderNotifyListFragmentMudulesInjector.OrderNotifyListFragmentSubcomponent.Factory get() {
      // Qualified creation ties the returned factory to this component, so it can reach the
      // component's members; nothing is reused between calls.
      return this.component.new OrderNotifyListFragmentSubcomponentFactory();
   }
}
