/*
 * Supplies the feedback activity subcomponent factory through the javax.inject Provider interface,
 * building it from the stored app component.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeFeedbackActivityMudulesInjector;

import javax.inject.Provider;

class FeedbackActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeFeedbackActivityMudulesInjector.FeedbackActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   FeedbackActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeFeedbackActivityMudulesInjector.FeedbackActivitySubcomponent.Factory get() {
      // Every call creates a new factory bound to this component as its outer instance; a null
      // component throws NullPointerException.
      return this.component.new FeedbackActivitySubcomponentFactory();
   }
}
