/*
 * Provider for AttendanceHomeFragmentSubcomponent factories, each constructed as an inner instance
 * of the stored DaggerT3AppComponent.
 */
package com.t3.adriver.common;

import com.t3.adriver.DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector;

import javax.inject.Provider;

class AttendanceHomeFragmentSubcomponentFactoryProvider implements Provider<DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector.AttendanceHomeFragmentSubcomponent.Factory> {
   /**
    * Set once by the constructor and used as the outer object for each factory that get creates.
    */
   final DaggerT3AppComponent component;

   AttendanceHomeFragmentSubcomponentFactoryProvider(DaggerT3AppComponent component) {
      this.component = component;
   }

   @Override
   public DriverFragmentModules_ContributeAttendanceHomeFragmentMudulesInjector.AttendanceHomeFragmentSubcomponent.Factory get() {
      return this.component.new AttendanceHomeFragmentSubcomponentFactory();
   }
}
