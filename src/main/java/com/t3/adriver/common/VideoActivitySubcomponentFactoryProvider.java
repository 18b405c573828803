/*
 * Provides the video activity's Dagger subcomponent factory, building each one on request as an
 * inner object of the held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeVideoActivityMudulesInjector;

import javax.inject.Provider;

class VideoActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeVideoActivityMudulesInjector.VideoActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   VideoActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeVideoActivityMudulesInjector.VideoActivitySubcomponent.Factory get() {
      // A fresh factory is made per call; nothing is kept between calls.
      return this.component.new VideoActivitySubcomponentFactory();
   }
}
