/*
 * Wires SettingActivity into dagger.android. It declares a subcomponent for the activity and binds
 * that subcomponent's factory into the multibound injector map under SettingActivity.class, where
 * a dispatching injector looks it up when the activity is injected. The private constructor keeps
 * the holder class from being instantiated.
 */
package com.t3.adriver.module.mine.setting;

import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingActivityModules_ContributeSettingActivityMudulesInjector.SettingActivitySubcomponent.class)
public abstract class SettingActivityModules_ContributeSettingActivityMudulesInjector {
  private SettingActivityModules_ContributeSettingActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SettingActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(SettingActivitySubcomponent.Factory builder);

  /**
   * Has the same FragmentScope as the module's contribute method, so scoped bindings live as long
   * as this activity's subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingActivity> {}
  }
}
