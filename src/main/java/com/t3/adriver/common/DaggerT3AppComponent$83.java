package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeFeedbackActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$83 implements Provider<DriverActivityModules_ContributeFeedbackActivityMudulesInjector.FeedbackActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$83(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeFeedbackActivityMudulesInjector.FeedbackActivitySubcomponent.Factory get() {
      return this.component.new FeedbackActivitySubcomponentFactory();
   }
}
