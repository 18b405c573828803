/*
 * Registers MyAccountActivity for Dagger member injection. The nested subcomponent injects one
 * activity, and its factory is bound into the class-keyed map that the injection lookup reads.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.charge.myaccount.MyAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects MyAccountActivity; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeActivityModules_ContributeMyAccountActivityMuduleInject.MyAccountActivitySubcomponent.class)
public abstract class ChargeActivityModules_ContributeMyAccountActivityMuduleInject {
  private ChargeActivityModules_ContributeMyAccountActivityMuduleInject() {}

  /**
   * Binding the factory interface type as the map value lets Dagger generate the factory, so the
   * method never needs a body.
   */
  @Binds
  @IntoMap
  @ClassKey(MyAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindMyAccountActivityFactory(
      MyAccountActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface MyAccountActivitySubcomponent extends AndroidInjector<MyAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountActivity> {}
  }
}
