/*
 * Supplies OrderNotifyListActivitySubcomponent.Factory via javax.inject.Provider, building each
 * factory as an inner instance of the DaggerT3AppComponent passed in.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector;

import javax.inject.Provider;

class OrderNotifyListActivitySubcomponentFactoryProvider implements Provider<MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector.OrderNotifyListActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   OrderNotifyListActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MeaasageActivityMudules_ContributeOrderNotifyListActivityInjector.OrderNotifyListActivitySubcomponent.Factory get() {
      // A fresh factory is created on every call and holds a reference to component; a null
      // component makes this throw NullPointerException.
      return this.component.new OrderNotifyListActivitySubcomponentFactory();
   }
}
