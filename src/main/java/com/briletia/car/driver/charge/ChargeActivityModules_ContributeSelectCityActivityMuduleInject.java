/*
 * Declares how SelectCityActivity is injected: through a subcomponent with the activity's scope,
 * whose factory sits in the class-keyed injector map under SelectCityActivity.class.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.charge.selectcity.SelectCityActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SelectCityActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeActivityModules_ContributeSelectCityActivityMuduleInject.SelectCityActivitySubcomponent.class)
public abstract class ChargeActivityModules_ContributeSelectCityActivityMuduleInject {
  /**
   * The constructor is private, so the module is never instantiated.
   */
  private ChargeActivityModules_ContributeSelectCityActivityMuduleInject() {}

  @Binds
  @IntoMap
  @ClassKey(SelectCityActivity.class)
  abstract AndroidInjector.Factory<?> bindSelectCityActivityFactory(
      SelectCityActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface SelectCityActivitySubcomponent extends AndroidInjector<SelectCityActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectCityActivity> {}
  }
}
