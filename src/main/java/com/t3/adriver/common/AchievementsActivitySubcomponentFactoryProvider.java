/*
 * Hands out factories for the AchievementsActivitySubcomponent, each built as an inner object of
 * the DaggerT3AppComponent given at construction.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverActivityModules_ContributeAchievementsActivityMudulesInjector;

import javax.inject.Provider;

class AchievementsActivitySubcomponentFactoryProvider implements Provider<DriverActivityModules_ContributeAchievementsActivityMudulesInjector.AchievementsActivitySubcomponent.Factory> {
   final DaggerT3AppComponent component;

   AchievementsActivitySubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverActivityModules_ContributeAchievementsActivityMudulesInjector.AchievementsActivitySubcomponent.Factory get() {
      // A fresh factory per call, nothing cached; a null component makes this qualified new throw
      // NullPointerException.
      return this.component.new AchievementsActivitySubcomponentFactory();
   }
}
