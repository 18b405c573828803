package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$37 implements Provider<DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector.PayHistoryFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$37(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributePayHistoryFragmentMudulesInjector.PayHistoryFragmentSubcomponent.Factory get() {
      return this.component.new PayHistoryFragmentSubcomponentFactory();
   }
}
