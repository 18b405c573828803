/*
 * Connects SetHomeAddressActivity to dagger.android injection. A subcomponent is declared here,
 * and its factory is contributed under the activity's class key so the map lookup can find it.
 */
package com.t3.adriver;

import com.t3.adriver.module.mine.setting.set.SetHomeAddressActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector.SetHomeAddressActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector {
  private DriverActivityModules_ContributeSetHomeAddressActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SetHomeAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindSetHomeAddressActivityFactory(SetHomeAddressActivitySubcomponent.Factory builder);

  /**
   * The subcomponent lives only as long as one injection target, so ActivityScope instances are
   * not shared between activities.
   */
  @ActivityScope
  @Subcomponent
  public interface SetHomeAddressActivitySubcomponent extends AndroidInjector<SetHomeAddressActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SetHomeAddressActivity> {}
  }
}
