/*
 * Provides NotifyListFragmentSubcomponent.Factory through javax.inject.Provider, constructing it
 * against the DaggerT3AppComponent received in the constructor.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector;

import javax.inject.Provider;

class NotifyListFragmentSubcomponentFactoryProvider implements Provider<MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory> {
   /**
    * Every factory this provider returns uses this same component as its enclosing instance, since
    * the field is final.
    */
   final DaggerT3AppComponent component;

   NotifyListFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MessageFragmentMudules_ContributeNotifyListFragmentMudulesInjector.NotifyListFragmentSubcomponent.Factory get() {
      return this.component.new NotifyListFragmentSubcomponentFactory();
   }
}
