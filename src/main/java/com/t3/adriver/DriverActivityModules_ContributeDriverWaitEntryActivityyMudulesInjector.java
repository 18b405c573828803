/*
 * Provides field injection for DriverWaitEntryActivity through a dedicated subcomponent. Its
 * Factory is put into the Dagger map under DriverWaitEntryActivity.class, so a lookup by the
 * running activity's class returns this factory.
 */
package com.t3.adriver;

import com.t3.adriver.module.deposit.entry.DriverWaitEntryActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector.DriverWaitEntryActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector {
  private DriverActivityModules_ContributeDriverWaitEntryActivityyMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(DriverWaitEntryActivity.class)
  abstract AndroidInjector.Factory<?> bindDriverWaitEntryActivityFactory(DriverWaitEntryActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface DriverWaitEntryActivitySubcomponent extends AndroidInjector<DriverWaitEntryActivity> {
    /**
     * The inherited create method takes the activity as a bound instance, so bindings inside the
     * subcomponent can request DriverWaitEntryActivity itself.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DriverWaitEntryActivity> {}
  }
}
