/*
 * Hands out the app component's video player activity subcomponent factory through the
 * javax.inject Provider interface, so the factory is built only when asked for.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector;

import javax.inject.Provider;

class VideoPlayerActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector.VideoPlayerActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   VideoPlayerActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeVideoPlayerActivityMudulesInjector.VideoPlayerActivitySubcomponent.Factory get() {
      // Nothing is cached; every call returns a new factory bound, as an inner instance, to the
      // stored component.
      return this.component.new VideoPlayerActivitySubcomponentFactory();
   }
}
