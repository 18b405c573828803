/*
 * Wires SelectCityFragmentNew into dagger.android's class-keyed map of injector factories. A
 * component including this module builds the @FragmentScope subcomponent below when a
 * SelectCityFragmentNew asks to be injected. The subcomponent then fills that fragment's @Inject
 * members.
 */
package com.briletia.car.driver.charge;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.charge.selectcity.SelectCityFragmentNew;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SelectCityFragmentNew; injection finds its factory by the exact
 * runtime class.
 */
@Module(subcomponents = ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector.SelectCityFragmentNewSubcomponent.class)
public abstract class ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector {
  /**
   * The class is only read as a Dagger module and is never instantiated.
   */
  private ChargeFragmentModules_ContributeSelectCityFragmentNewMudulesInjector() {}

  /**
   * Another binding under the same class key in one component fails the map multibinding as a
   * duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectCityFragmentNew.class)
  abstract AndroidInjector.Factory<?> bindSelectCityFragmentNewFactory(
      SelectCityFragmentNewSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface SelectCityFragmentNewSubcomponent extends AndroidInjector<SelectCityFragmentNew> {
    /**
     * create(fragment) binds the given fragment instance inside the subcomponent so its bindings
     * can depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectCityFragmentNew> {}
  }
}
