/*
 * Makes ProtocolWebActivity injectable through its own subcomponent. Its Factory is placed in the
 * activity injector map under ProtocolWebActivity.class, so injection by class finds it.
 */
package com.t3.adriver;

import com.t3.adriver.module.web.protocol.ProtocolWebActivity;
import com.t3.base.dagger.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverActivityModules_ContributeProtocolWebActivityMudulesInjector.ProtocolWebActivitySubcomponent.class)
public abstract class DriverActivityModules_ContributeProtocolWebActivityMudulesInjector {
  private DriverActivityModules_ContributeProtocolWebActivityMudulesInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ProtocolWebActivity.class)
  abstract AndroidInjector.Factory<?> bindProtocolWebActivityFactory(ProtocolWebActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ProtocolWebActivitySubcomponent extends AndroidInjector<ProtocolWebActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProtocolWebActivity> {}
  }
}
