/*
 * Gives FixDetailActivity its own Dagger subcomponent and puts the subcomponent's Factory in the
 * map keyed by FixDetailActivity.class. An injector can then build one subcomponent per activity
 * instance and inject it.
 */
package com.t3.adriver;

import com.t3.adriver.module.maintenance.fix.FixDetailActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeFixDetailActivityMudulesInjector.FixDetailActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeFixDetailActivityMudulesInjector {
  private DriverActivityModules_ContributeFixDetailActivityMudulesInjector() {}

  /**
   * The map key is this exact class, so a subclass of FixDetailActivity has a different key and
   * does not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(FixDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindFixDetailActivityFactory(FixDetailActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface FixDetailActivitySubcomponent extends AndroidInjector<FixDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FixDetailActivity> {}
  }
}
