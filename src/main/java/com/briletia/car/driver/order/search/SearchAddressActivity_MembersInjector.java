/*
 * Fills the activity's injected members from two providers, passing each value through the
 * injector of the base class that declares the field. Each injectMembers call takes one fresh
 * value from each provider.
 */
package com.briletia.car.driver.order.search;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchAddressActivity_MembersInjector implements MembersInjector<SearchAddressActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SearchAddressActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static entry that wraps the two providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SearchAddressActivity> create(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<UserRepository> userRepositoryProvider) {
    return new SearchAddressActivity_MembersInjector(dispatchingInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchAddressActivity instance) {
    // The Android injector for the base activity is set first, then the user repository for the V1
    // base, each taken from its provider at that moment.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
