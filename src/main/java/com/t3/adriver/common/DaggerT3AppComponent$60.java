package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$60 implements Provider<DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$60(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeIolationDetailFragmentMudulesInjector.IolationDetailFragmentSubcomponent.Factory get() {
      return this.component.new IolationDetailFragmentSubcomponentFactory();
   }
}
