/*
 * Supplies the mine fragment subcomponent factory through the javax.inject Provider interface,
 * building it from the stored app component.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeMineFragmentMudulesInjector;

import javax.inject.Provider;

class MineFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeMineFragmentMudulesInjector.MineFragmentSubcomponent.Factory> {
   final DaggerT3AppComponent component;

   MineFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeMineFragmentMudulesInjector.MineFragmentSubcomponent.Factory get() {
      // A new factory is created on every call and bound to this component; a null component
      // throws NullPointerException.
      return this.component.new MineFragmentSubcomponentFactory();
   }
}
