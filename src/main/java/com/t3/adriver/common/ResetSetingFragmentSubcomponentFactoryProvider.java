/*
 * Answers Provider.get() for ResetSetingFragmentSubcomponent.Factory by constructing an inner
 * factory on the stored DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector;

import javax.inject.Provider;

class ResetSetingFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector.ResetSetingFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ResetSetingFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeResetSetingFragmentMudulesInjector.ResetSetingFragmentSubcomponent.Factory get() {
      // The returned factory references this component and can reach its members; two calls yield
      // two separate factory objects.
      return this.component.new ResetSetingFragmentSubcomponentFactory();
   }
}
