/*
 * Registers SelectLocationActivity with Dagger Android. The nested @ActivityScope subcomponent
 * injects the activity's members, and its factory is bound into the injector map under the
 * activity's class.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.charge.selectlocation.SelectLocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SelectLocationActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeActivityModules_ContributeSelectLocationActivityMuduleInject.SelectLocationActivitySubcomponent.class)
public abstract class ChargeActivityModules_ContributeSelectLocationActivityMuduleInject {
  private ChargeActivityModules_ContributeSelectLocationActivityMuduleInject() {}

  @Binds
  @IntoMap
  @ClassKey(SelectLocationActivity.class)
  abstract AndroidInjector.Factory<?> bindSelectLocationActivityFactory(
      SelectLocationActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface SelectLocationActivitySubcomponent extends AndroidInjector<SelectLocationActivity> {
    /**
     * Factory.create receives the activity instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectLocationActivity> {}
  }
}
