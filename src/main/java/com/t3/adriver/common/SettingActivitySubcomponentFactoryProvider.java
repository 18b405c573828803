/*
 * Serves SettingActivitySubcomponent.Factory through javax.inject.Provider, creating each factory
 * as an inner instance of the DaggerT3AppComponent given at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.module.mine.setting.SettingActivityModules_ContributeSettingActivityMudulesInjector;

import javax.inject.Provider;

class SettingActivitySubcomponentFactoryProvider implements Provider<SettingActivityModules_ContributeSettingActivityMudulesInjector.SettingActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   SettingActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public SettingActivityModules_ContributeSettingActivityMudulesInjector.SettingActivitySubcomponent.Factory get() {
      // Every call yields a separate factory tied to component; if the constructor got null, this
      // line throws NullPointerException.
      return this.component.new SettingActivitySubcomponentFactory();
   }
}
