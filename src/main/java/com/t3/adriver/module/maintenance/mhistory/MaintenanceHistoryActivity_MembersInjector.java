/*
 * Dagger members injector for MaintenanceHistoryActivity. The activity declares no injected fields
 * of its own, so injectMembers fills only those inherited from its base classes. It first gives
 * the dispatching Android injector to the BaseDaggerActivity field, then gives the user repository
 * to the BaseDaggerV1Activity field. Each call reads fresh values from both providers. create()
 * only wraps the providers into a new injector.
 */
package com.t3.adriver.module.maintenance.mhistory;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MaintenanceHistoryActivity_MembersInjector
    implements MembersInjector<MaintenanceHistoryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MaintenanceHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MaintenanceHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MaintenanceHistoryActivity_MembersInjector(dispatchingAndroidInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MaintenanceHistoryActivity instance) {
    // The android injector goes into the outer base class first, then the repository goes into
    // BaseDaggerV1Activity.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
