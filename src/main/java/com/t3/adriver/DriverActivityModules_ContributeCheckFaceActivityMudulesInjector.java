/*
 * Registers an injector for CheckFaceActivity with Dagger. Installing this module in a parent
 * component attaches a child subcomponent. The subcomponent's factory goes into a map keyed by
 * class, so a request to inject the activity can find the factory by the activity's class.
 */
package com.t3.adriver;

import com.t3.adriver.module.deposit.faceCheck.CheckFaceActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeCheckFaceActivityMudulesInjector.CheckFaceActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeCheckFaceActivityMudulesInjector {
  private DriverActivityModules_ContributeCheckFaceActivityMudulesInjector() {}

  /**
   * Each ClassKey must be unique within the map. A second module binding CheckFaceActivity into
   * the same map makes the Dagger build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(CheckFaceActivity.class)
  abstract AndroidInjector.Factory<?> bindCheckFaceActivityFactory(CheckFaceActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface CheckFaceActivitySubcomponent extends AndroidInjector<CheckFaceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckFaceActivity> {}
  }
}
