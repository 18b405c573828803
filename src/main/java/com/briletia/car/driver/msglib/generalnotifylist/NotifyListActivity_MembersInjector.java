/*
 * Dagger members injector for NotifyListActivity. It holds providers for the Android injector and
 * the user repository. On injectMembers it takes a value from each provider and passes it to the
 * injectors of the two base activity classes, which set those members on the instance.
 */
package com.briletia.car.driver.msglib.generalnotifylist;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NotifyListActivity_MembersInjector implements MembersInjector<NotifyListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NotifyListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<NotifyListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NotifyListActivity_MembersInjector(androidInjectorProvider, userRepositoryProvider);
  }

  /**
   * Each call fetches values from the providers again, so whether instances are shared depends on
   * the Provider objects given to create or the constructor.
   */
  @Override
  public void injectMembers(NotifyListActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
  }
}
