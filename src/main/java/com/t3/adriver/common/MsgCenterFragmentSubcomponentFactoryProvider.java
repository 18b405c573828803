/*
 * Implements javax.inject.Provider for MsgCenterFragmentSubcomponent.Factory, creating each
 * factory as an inner instance of the DaggerT3AppComponent held in the final field.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector;

import javax.inject.Provider;

class MsgCenterFragmentSubcomponentFactoryProvider implements Provider<MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector.MsgCenterFragmentSubcomponent.Factory> {
   /**
    * The enclosing instance for every factory made here; it is never reassigned, so all of them
    * share one component.
    */
   final DaggerT3AppComponent component;

   MsgCenterFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MessageFragmentMudules_ContributeMsgCenterFragmentMudulesInjector.MsgCenterFragmentSubcomponent.Factory get() {
      return this.component.new MsgCenterFragmentSubcomponentFactory();
   }
}
