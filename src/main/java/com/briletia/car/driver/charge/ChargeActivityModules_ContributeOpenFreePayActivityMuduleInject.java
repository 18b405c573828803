/*
 * Provides the subcomponent that injects OpenFreePayActivity and binds its factory under the
 * activity's class in the injector map. Each created activity can then be injected with its own
 * scoped graph.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.charge.openfreepay.OpenFreePayActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects OpenFreePayActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject.OpenFreePayActivitySubcomponent.class)
public abstract class ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject {
  private ChargeActivityModules_ContributeOpenFreePayActivityMuduleInject() {}

  /**
   * A duplicate of this key anywhere in the map fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(OpenFreePayActivity.class)
  abstract AndroidInjector.Factory<?> bindOpenFreePayActivityFactory(
      OpenFreePayActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface OpenFreePayActivitySubcomponent extends AndroidInjector<OpenFreePayActivity> {
    /**
     * The factory's create method takes the activity instance and returns the subcomponent that
     * injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OpenFreePayActivity> {}
  }
}
