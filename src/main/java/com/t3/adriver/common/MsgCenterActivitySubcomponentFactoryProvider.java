/*
 * Supplies MsgCenterActivitySubcomponent.Factory through javax.inject.Provider by building it as
 * an inner object of the DaggerT3AppComponent given to the constructor.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeMsgCenterActivityInjector;

import javax.inject.Provider;

class MsgCenterActivitySubcomponentFactoryProvider implements Provider<MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   MsgCenterActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MeaasageActivityMudules_ContributeMsgCenterActivityInjector.MsgCenterActivitySubcomponent.Factory get() {
      // Each call builds a new, uncached factory tied to this component; if component is null,
      // this qualified creation throws NullPointerException.
      return this.component.new MsgCenterActivitySubcomponentFactory();
   }
}
