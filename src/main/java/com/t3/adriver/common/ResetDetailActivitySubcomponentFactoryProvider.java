/*
 * Supplies ResetDetailActivitySubcomponent.Factory via javax.inject.Provider by building it as an
 * inner object of the held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeResetDetailActivityMudulesInjector;

import javax.inject.Provider;

class ResetDetailActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeResetDetailActivityMudulesInjector.ResetDetailActivitySubcomponent.Factory> {
   /**
    * Set once in the constructor and final, so every factory returned here shares this component
    * as outer instance.
    */
   final DaggerT3AppComponent component;

   ResetDetailActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeResetDetailActivityMudulesInjector.ResetDetailActivitySubcomponent.Factory get() {
      return this.component.new ResetDetailActivitySubcomponentFactory();
   }
}
