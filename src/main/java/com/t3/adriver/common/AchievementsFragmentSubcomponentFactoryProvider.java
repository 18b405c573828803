/*
 * Provider for the AchievementsFragmentSubcomponent factory; get creates it as an inner instance
 * of the held DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector;

import javax.inject.Provider;

class AchievementsFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector.AchievementsFragmentSubcomponent.Factory> {
   /**
    * Stored unchanged and used as the outer instance of every factory, so all factories from this
    * provider share one component.
    */
   final DaggerT3AppComponent component;

   AchievementsFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector.AchievementsFragmentSubcomponent.Factory get() {
      return this.component.new AchievementsFragmentSubcomponentFactory();
   }
}
