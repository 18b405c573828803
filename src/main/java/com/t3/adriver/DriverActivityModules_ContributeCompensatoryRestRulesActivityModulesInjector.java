/*
 * Lets Dagger inject CompensatoryRestRulesActivity. The module declares a child subcomponent for
 * that activity and binds the subcomponent's factory into the multibound map keyed by activity
 * class. An injector picks the factory from that map, creates the subcomponent and injects the
 * activity's fields.
 */
package com.t3.adriver;

import com.t3.adriver.module.rules.CompensatoryRestRulesActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector.CompensatoryRestRulesActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * annotations and its abstract binding.
   */
  private DriverActivityModules_ContributeCompensatoryRestRulesActivityModulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(CompensatoryRestRulesActivity.class)
  abstract AndroidInjector.Factory<?> bindCompensatoryRestRulesActivityFactory(CompensatoryRestRulesActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface CompensatoryRestRulesActivitySubcomponent extends AndroidInjector<CompensatoryRestRulesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CompensatoryRestRulesActivity> {}
  }
}
