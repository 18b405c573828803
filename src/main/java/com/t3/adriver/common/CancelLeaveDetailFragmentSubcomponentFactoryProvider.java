/*
 * Supplies CancelLeaveDetailFragmentSubcomponent factories, built as inner instances of the
 * DaggerT3AppComponent passed to the constructor.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector;

import javax.inject.Provider;

class CancelLeaveDetailFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector.CancelLeaveDetailFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   CancelLeaveDetailFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      // Kept as given without a null check; a null only fails later, when get throws
      // NullPointerException.
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeCancelLeaveDetailFragmentMudulesInjector.CancelLeaveDetailFragmentSubcomponent.Factory get() {
      return this.component.new CancelLeaveDetailFragmentSubcomponentFactory();
   }
}
