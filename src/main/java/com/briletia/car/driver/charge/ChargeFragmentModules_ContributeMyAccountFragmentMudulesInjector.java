/*
 * Wires MyAccountFragment into dagger.android's class-keyed map of injector factories. A component
 * including this module builds the @FragmentScope subcomponent below when a MyAccountFragment asks
 * for injection. The subcomponent then fills that fragment's @Inject members.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.charge.myaccount.MyAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects MyAccountFragment; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector.MyAccountFragmentSubcomponent.class)
public abstract class ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector {
  /**
   * The class is never instantiated; it exists only for Dagger to read as a module.
   */
  private ChargeFragmentModules_ContributeMyAccountFragmentMudulesInjector() {}

  /**
   * A duplicate entry for this class key in the same component fails the map multibinding at
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(MyAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindMyAccountFragmentFactory(
      MyAccountFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
    /**
     * create(fragment) binds the passed instance so that providers in the subcomponent can use it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountFragment> {}
  }
}
