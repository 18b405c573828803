/*
 * Hands out the app component's test app activity subcomponent factory through the javax.inject
 * Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.module.test.TestActivityModules_ContributeTestAppActivityMudulesInjector;

import javax.inject.Provider;

class TestAppActivitySubcomponentFactoryProvider implements Provider<TestActivityModules_ContributeTestAppActivityMudulesInjector.TestAppActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   TestAppActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public TestActivityModules_ContributeTestAppActivityMudulesInjector.TestAppActivitySubcomponent.Factory get() {
      // Every call creates a fresh factory, an inner instance of the stored component that can use
      // its members.
      return this.component.new TestAppActivitySubcomponentFactory();
   }
}
