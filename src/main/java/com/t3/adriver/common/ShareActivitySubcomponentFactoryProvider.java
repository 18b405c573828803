/*
 * Provides ShareActivitySubcomponent.Factory via javax.inject.Provider by constructing it inside
 * the stored DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeShareActivityModulesInjector;

import javax.inject.Provider;

class ShareActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeShareActivityModulesInjector.ShareActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ShareActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeShareActivityModulesInjector.ShareActivitySubcomponent.Factory get() {
      // No caching: each call creates a distinct factory that keeps a reference to this component.
      return this.component.new ShareActivitySubcomponentFactory();
   }
}
