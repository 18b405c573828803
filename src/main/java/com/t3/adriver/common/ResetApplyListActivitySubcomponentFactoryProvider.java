/*
 * Serves ResetApplyListActivitySubcomponent.Factory via javax.inject.Provider, creating each
 * factory as an inner instance of the stored DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeResetApplyListActivityMudulesInjector;

import javax.inject.Provider;

class ResetApplyListActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeResetApplyListActivityMudulesInjector.ResetApplyListActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ResetApplyListActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeResetApplyListActivityMudulesInjector.ResetApplyListActivitySubcomponent.Factory get() {
      // Every call returns a separate factory bound to component; the constructor accepts null, in
      // which case this line throws NullPointerException.
      return this.component.new ResetApplyListActivitySubcomponentFactory();
   }
}
