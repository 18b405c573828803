/*
 * Builds AttendanceHomePresenter instances for dependency injection. The factory holds providers
 * for the fragment and the user repository. Each get() call takes a value from both providers and
 * passes them to the presenter constructor. The static create and newInstance methods let callers
 * build the factory, or a presenter, directly.
 */
package com.t3.adriver.module.attendance.calendar.home;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendanceHomePresenter_Factory implements Factory<AttendanceHomePresenter> {
  private final Provider<AttendanceHomeFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AttendanceHomePresenter_Factory(Provider<AttendanceHomeFragment> fragmentProvider, Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AttendanceHomePresenter get() {
    return createPresenter();
  }

  /**
   * Both providers are asked again on every call, so whether the fragment or repository is shared
   * depends on how those providers are scoped.
   */
  public AttendanceHomePresenter createPresenter() {
    return newInstance(fragmentProvider.get(), userRepositoryProvider.get());
  }

  public static AttendanceHomePresenter_Factory create(Provider<AttendanceHomeFragment> fragmentProvider, Provider<UserRepository> userRepositoryProvider) {
    return new AttendanceHomePresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  public static AttendanceHomePresenter newInstance(AttendanceHomeFragment fragment, UserRepository userRepository) {
    return new AttendanceHomePresenter(fragment, userRepository);
  }
}
