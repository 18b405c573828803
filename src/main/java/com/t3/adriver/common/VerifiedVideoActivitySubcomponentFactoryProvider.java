/*
 * Hands out the app component's verified video activity subcomponent factory through the
 * javax.inject Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector;

import javax.inject.Provider;

class VerifiedVideoActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector.VerifiedVideoActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   VerifiedVideoActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeVerifiedVideoActivityModulesInjector.VerifiedVideoActivitySubcomponent.Factory get() {
      // A fresh factory is returned every time, tied as an inner instance to the component held in
      // the field.
      return this.component.new VerifiedVideoActivitySubcomponentFactory();
   }
}
