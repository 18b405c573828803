package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$55 implements Provider<DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$55(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeFixHistoryFragmentMudulesInjector.FixHistoryFragmentSubcomponent.Factory get() {
      return this.component.new FixHistoryFragmentSubcomponentFactory();
   }
}
