/*
 * Supplies the guide activity subcomponent factory through the javax.inject Provider interface,
 * building it from the stored app component.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeGuideActivityMudulesInjector;

import javax.inject.Provider;

class GuideActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   GuideActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent.Factory get() {
      // A new factory is made on each call and bound to this component; a null component throws
      // NullPointerException.
      return this.component.new GuideActivitySubcomponentFactory();
   }
}
