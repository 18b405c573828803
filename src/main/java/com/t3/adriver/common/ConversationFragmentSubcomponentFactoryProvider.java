/*
 * Supplies the conversation fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the app component instance stored at construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationFragmentMudulesInjector;

import javax.inject.Provider;

class ConversationFragmentSubcomponentFactoryProvider implements Provider<MessageFragmentMudules_ContributeConversationFragmentMudulesInjector.ConversationFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ConversationFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MessageFragmentMudules_ContributeConversationFragmentMudulesInjector.ConversationFragmentSubcomponent.Factory get() {
      // Returns a new factory on every call, not a shared one; it is an inner instance of the
      // stored component, so a null component throws NullPointerException.
      return this.component.new ConversationFragmentSubcomponentFactory();
   }
}
