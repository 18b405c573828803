/*
 * Supplies the feedback fragment subcomponent factory through the javax.inject Provider interface,
 * building it from the stored app component.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector;

import javax.inject.Provider;

class FeedBackFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector.FeedBackFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   FeedBackFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeFeedBackFragmentMudulesInjector.FeedBackFragmentSubcomponent.Factory get() {
      // A new factory is built on every call and tied to this component; nothing is cached, and a
      // null component throws.
      return this.component.new FeedBackFragmentSubcomponentFactory();
   }
}
