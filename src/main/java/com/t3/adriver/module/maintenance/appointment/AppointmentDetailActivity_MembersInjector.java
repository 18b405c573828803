/*
 * Supplies an AppointmentDetailActivity with its dependencies for Dagger. Each injectMembers call
 * reads the Android injector and the user repository from their providers and hands them to the
 * base classes' injector helpers. The activity declares no injected fields of its own, so nothing
 * is set on it directly.
 */
package com.t3.adriver.module.maintenance.appointment;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppointmentDetailActivity_MembersInjector implements MembersInjector<AppointmentDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AppointmentDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory used in place of the constructor; both providers are kept unresolved until
   * injectMembers runs.
   */
  public static MembersInjector<AppointmentDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AppointmentDetailActivity_MembersInjector(androidInjectorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(AppointmentDetailActivity instance) {
    // Follows the class hierarchy: the BaseDaggerActivity field first, then the user repository of
    // BaseDaggerV1Activity.
    BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
  }
}
