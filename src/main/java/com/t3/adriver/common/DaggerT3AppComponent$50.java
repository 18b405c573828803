package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$50 implements Provider<DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector.AgreementSigningFramentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$50(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeAgreementSigningFramentMudulesInjector.AgreementSigningFramentSubcomponent.Factory get() {
      return this.component.new AgreementSigningFramentSubcomponentFactory();
   }
}
