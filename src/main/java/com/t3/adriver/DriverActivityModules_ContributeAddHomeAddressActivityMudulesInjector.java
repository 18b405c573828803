/*
 * Generated wiring that lets AddHomeAddressActivity be injected: a subcomponent per instance and
 * its factory bound into the class-keyed map.
 */
package com.t3.adriver;

import com.t3.adriver.module.mine.setting.address.AddHomeAddressActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector.AddHomeAddressActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector {
  private DriverActivityModules_ContributeAddHomeAddressActivityMudulesInjector() {}

  /**
   * The wildcard factory type lets every activity's factory share one map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(AddHomeAddressActivity.class)
  abstract AndroidInjector.Factory<?> bindFactory(AddHomeAddressActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface AddHomeAddressActivitySubcomponent extends AndroidInjector<AddHomeAddressActivity> {
    /**
     * The factory receives the activity instance and returns a fresh injector for it, which then
     * performs the injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddHomeAddressActivity> {}
  }
}
