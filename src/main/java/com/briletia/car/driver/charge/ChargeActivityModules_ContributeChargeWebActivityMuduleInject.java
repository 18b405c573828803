/*
 * Holds the generated injector wiring for ChargeWebActivity. It declares one @ActivityScope
 * subcomponent and maps its factory to the activity class, so injection can create a subcomponent
 * for each activity instance.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.charge.nativewithh5.ChargeWebActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ChargeWebActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeActivityModules_ContributeChargeWebActivityMuduleInject.ChargeWebActivitySubcomponent.class)
public abstract class ChargeActivityModules_ContributeChargeWebActivityMuduleInject {
  private ChargeActivityModules_ContributeChargeWebActivityMuduleInject() {}

  @Binds
  @IntoMap
  @ClassKey(ChargeWebActivity.class)
  abstract AndroidInjector.Factory<?> bindChargeWebActivityFactory(
      ChargeWebActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings inside live once per subcomponent, and so once per injected activity.
   */
  @ActivityScope
  @Subcomponent
  public interface ChargeWebActivitySubcomponent extends AndroidInjector<ChargeWebActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChargeWebActivity> {}
  }
}
