/*
 * Supplies the conversation list fragment subcomponent factory through the javax.inject Provider
 * interface, building it from the app component instance held since construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector;

import javax.inject.Provider;

class ConversationListFragmentSubcomponentFactoryProvider implements Provider<MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector.ConversationListFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ConversationListFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MessageFragmentMudules_ContributeConversationListFragmentMudulesInjector.ConversationListFragmentSubcomponent.Factory get() {
      // Every call makes a new factory object bound to the held component as its outer instance;
      // nothing is cached, and a null component throws NullPointerException.
      return this.component.new ConversationListFragmentSubcomponentFactory();
   }
}
