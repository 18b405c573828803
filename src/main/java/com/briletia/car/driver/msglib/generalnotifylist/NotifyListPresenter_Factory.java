/*
 * Dagger factory for NotifyListPresenter. get builds a presenter from a fragment and a user
 * repository that it takes from the providers at call time. newInstance builds one directly from
 * the instances it is given.
 */
package com.briletia.car.driver.msglib.generalnotifylist;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifyListPresenter_Factory implements Factory<NotifyListPresenter> {
  private final Provider<NotifyListFragment> fragmentProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NotifyListPresenter_Factory(
      Provider<NotifyListFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Nothing is cached, so each call returns a new presenter.
   */
  @Override
  public NotifyListPresenter get() {
    return new NotifyListPresenter(fragmentProvider.get(), userRepositoryProvider.get());
  }

  public static NotifyListPresenter_Factory create(
      Provider<NotifyListFragment> fragmentProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NotifyListPresenter_Factory(fragmentProvider, userRepositoryProvider);
  }

  public static NotifyListPresenter newInstance(
      NotifyListFragment view, UserRepository userRepository) {
    return new NotifyListPresenter(view, userRepository);
  }
}
