package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector;

import javax.inject.Provider;

class DaggerT3AppComponent$30 implements Provider<DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector.AchievementsFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   DaggerT3AppComponent$30(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeAchievementsFragmentMudulesInjector.AchievementsFragmentSubcomponent.Factory get() {
      return this.component.new AchievementsFragmentSubcomponentFactory();
   }
}
