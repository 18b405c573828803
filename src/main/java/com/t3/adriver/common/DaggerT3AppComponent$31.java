package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$31 implements Provider<DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector.TakeLeaveHistoryFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$31(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeTakeLeaveHistoryFragmentMudulesInjector.TakeLeaveHistoryFragmentSubcomponent.Factory get() {
      return this.component.new TakeLeaveHistoryFragmentSubcomponentFactory();
   }
}
