package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeConversationActivityInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$11 implements Provider<MeaasageActivityMudules_ContributeConversationActivityInjector.ConversationActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$11(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MeaasageActivityMudules_ContributeConversationActivityInjector.ConversationActivitySubcomponent.Factory get() {
      return this.component.new ConversationActivitySubcomponentFactory();
   }
}
