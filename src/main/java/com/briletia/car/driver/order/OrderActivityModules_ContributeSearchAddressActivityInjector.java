/*
 * Declares the subcomponent that member-injects SearchAddressActivity and contributes its factory
 * to the injector map under that activity's class key.
 */
package com.briletia.car.driver.order;

import com.t3.base.dagger.scope.ActivityScope;
import com.briletia.car.driver.order.search.SearchAddressActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OrderActivityModules_ContributeSearchAddressActivityInjector.SearchAddressActivitySubcomponent.class)
public abstract class OrderActivityModules_ContributeSearchAddressActivityInjector {
  private OrderActivityModules_ContributeSearchAddressActivityInjector() {}

  /**
   * Each injection asks this factory for a new subcomponent, so state held in ActivityScope is
   * never shared between two SearchAddressActivity instances.
   */
  @Binds
  @ClassKey(SearchAddressActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindSearchAddressActivityFactory(
      SearchAddressActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface SearchAddressActivitySubcomponent
      extends
          AndroidInjector<SearchAddressActivity> {
    @Subcomponent.Factory
    interface Factory extends
        AndroidInjector.Factory<SearchAddressActivity> {}
  }
}
