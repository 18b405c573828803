/*
 * Declares the fragment-scoped subcomponent for SearchAddressFragment, although the type is named
 * after the method, and adds its factory to the class-keyed injector map.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.FragmentScope;
import com.briletia.car.driver.order.search.SearchAddressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderFragmentModules_ContributeSearchAddressInjector.SearchAddressFragmentSubcomponent.class)
public abstract class OrderFragmentModules_ContributeSearchAddressInjector {
  private OrderFragmentModules_ContributeSearchAddressInjector() {}

  /**
   * The map key is SearchAddressFragment's class, so the dispatching injector finds this factory
   * for that exact type.
   */
  @Binds
  @ClassKey(SearchAddressFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindSearchAddressFragmentFactory(
      SearchAddressFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface SearchAddressFragmentSubcomponent
      extends
          AndroidInjector<SearchAddressFragment> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<SearchAddressFragment> {}
  }
}
