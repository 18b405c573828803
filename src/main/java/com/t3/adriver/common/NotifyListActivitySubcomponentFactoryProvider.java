/*
 * Implements javax.inject.Provider for NotifyListActivitySubcomponent.Factory, producing each
 * factory as an inner instance of the stored DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeNotifyListActivityInjector;

import javax.inject.Provider;

class NotifyListActivitySubcomponentFactoryProvider implements Provider<MeaasageActivityMudules_ContributeNotifyListActivityInjector.NotifyListActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   NotifyListActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MeaasageActivityMudules_ContributeNotifyListActivityInjector.NotifyListActivitySubcomponent.Factory get() {
      // Qualified inner-class creation: the returned factory references this component, and
      // repeated calls create separate, uncached factories.
      return this.component.new NotifyListActivitySubcomponentFactory();
   }
}
