/*
 * Supplies the conversation list activity subcomponent factory through the javax.inject Provider
 * interface, building it from the app component instance kept in the field.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeConversationListActivityInjector;

import javax.inject.Provider;

class ConversationListActivitySubcomponentFactoryProvider implements Provider<MeaasageActivityMudules_ContributeConversationListActivityInjector.ConversationListActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ConversationListActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MeaasageActivityMudules_ContributeConversationListActivityInjector.ConversationListActivitySubcomponent.Factory get() {
      // Each call creates a new factory tied to this component through inner-class creation; a
      // null component throws NullPointerException here.
      return this.component.new ConversationListActivitySubcomponentFactory();
   }
}
