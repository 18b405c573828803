/*
 * Supplies the conversation activity subcomponent factory through the javax.inject Provider
 * interface, building it from the app component instance handed in at construction.
 */
package com.t3.adriver.common;

import com.briletia.car.driver.msglib.MeaasageActivityMudules_ContributeConversationActivityInjector;

import javax.inject.Provider;

class ConversationActivitySubcomponentFactoryProvider implements Provider<MeaasageActivityMudules_ContributeConversationActivityInjector.ConversationActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   ConversationActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public MeaasageActivityMudules_ContributeConversationActivityInjector.ConversationActivitySubcomponent.Factory get() {
      // Builds a new inner-class factory on every call, bound to this component; if the component
      // is null this throws NullPointerException.
      return this.component.new ConversationActivitySubcomponentFactory();
   }
}
