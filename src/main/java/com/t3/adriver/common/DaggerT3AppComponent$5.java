package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MessageFragmentMudules_ContributeConversationFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$5 implements Provider<MessageFragmentMudules_ContributeConversationFragmentMudulesInjector.ConversationFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$5(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MessageFragmentMudules_ContributeConversationFragmentMudulesInjector.ConversationFragmentSubcomponent.Factory get() {
      return this.component.new ConversationFragmentSubcomponentFactory();
   }
}
