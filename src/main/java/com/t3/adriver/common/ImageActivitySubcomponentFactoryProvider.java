/*
 * Provides the image activity's Dagger subcomponent factory, building each one on request as an
 * inner object of the single DaggerT3AppComponent passed in at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeImageActivityMudulesInjector;

import javax.inject.Provider;

class ImageActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeImageActivityMudulesInjector.ImageActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ImageActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeImageActivityMudulesInjector.ImageActivitySubcomponent.Factory get() {
      // Each call makes a new factory; none is cached.
      return this.component.new ImageActivitySubcomponentFactory();
   }
}
