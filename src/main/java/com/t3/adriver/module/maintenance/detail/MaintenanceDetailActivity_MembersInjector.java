/*
 * Fills the activity's injected members through Dagger. create only stores the two providers. Each
 * injectMembers call asks each provider for its value with get and passes the android injector to
 * the BaseDaggerActivity layer. It then passes the user repository to the BaseDaggerV1Activity
 * layer.
 */
package com.t3.adriver.module.maintenance.detail;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MaintenanceDetailActivity_MembersInjector
    implements MembersInjector<MaintenanceDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MaintenanceDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MaintenanceDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MaintenanceDetailActivity_MembersInjector(
        androidInjectorProvider, userRepositoryProvider);
  }

  /**
   * The activity declares no injected fields of its own, so only these two inherited members are
   * set here, in this order.
   */
  @Override
  public void injectMembers(MaintenanceDetailActivity instance) {
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
  }
}
