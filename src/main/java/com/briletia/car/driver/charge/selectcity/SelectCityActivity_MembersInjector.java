/*
 * Fills the injectable fields of the city activity from three providers. injectMembers first sets
 * the Android injector and the user repository through the base classes' injectors, then sets the
 * activity's own sp field, calling get() on each provider once per injection.
 */
package com.briletia.car.driver.charge.selectcity;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.SP;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectCityActivity_MembersInjector implements MembersInjector<SelectCityActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SP> spProvider;

  public SelectCityActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SP> spProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.spProvider = spProvider;
  }

  /**
   * This static factory matches the constructor and builds the injector from its three providers.
   */
  public static MembersInjector<SelectCityActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SP> spProvider) {
    return new SelectCityActivity_MembersInjector(
        dispatchingInjectorProvider, userRepositoryProvider, spProvider);
  }

  @Override
  public void injectMembers(SelectCityActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, dispatchingInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
    injectSp(instance, spProvider.get());
  }

  /**
   * This is public and static, so the field can be set on its own; it writes the given value into
   * the activity's public sp field with no checks.
   */
  public static void injectSp(SelectCityActivity instance, SP sp) {
    instance.sp = sp;
  }
}
