/*
 * Supplies the login fragment subcomponent factory through the javax.inject Provider interface,
 * building it from the stored app component.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.login.LoginFragmentMudules_ContributeLoginFragmentMudulesInjector;

import javax.inject.Provider;

class LoginFragmentSubcomponentFactoryProvider implements Provider<LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   LoginFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory get() {
      // Creates a new factory per call with this component as its outer instance; a null component
      // throws NullPointerException here.
      return this.component.new LoginFragmentSubcomponentFactory();
   }
}
