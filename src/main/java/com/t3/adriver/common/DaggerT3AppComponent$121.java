package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeFindDriverActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$121 implements Provider<DriverActivityModules_ContributeFindDriverActivityMudulesInjector.FindDriverActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$121(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeFindDriverActivityMudulesInjector.FindDriverActivitySubcomponent.Factory get() {
      return this.component.new FindDriverActivitySubcomponentFactory();
   }
}
