package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeGuideActivityMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$71 implements Provider<DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$71(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeGuideActivityMudulesInjector.GuideActivitySubcomponent.Factory get() {
      return this.component.new GuideActivitySubcomponentFactory();
   }
}
