/*
 * Supplies the AgreementSigningFramentSubcomponent factory by constructing it as an inner class of
 * the DaggerT3AppComponent held in the field.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector;

import javax.inject.Provider;

class AgreementSigningFramentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector.AgreementSigningFramentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   AgreementSigningFramentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      // Kept as given with no null check, so a null shows up only later, when get throws
      // NullPointerException.
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector.AgreementSigningFramentSubcomponent.Factory get() {
      return this.component.new AgreementSigningFramentSubcomponentFactory();
   }
}
