/*
 * Dagger members injector for NotifyListFragment. On injectMembers it takes an Android injector
 * and a NotifyListPresenter from its providers and sets them through the injectors of the two base
 * fragment classes.
 */
package com.briletia.car.driver.msglib.generalnotifylist;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NotifyListFragment_MembersInjector implements MembersInjector<NotifyListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NotifyListPresenter> presenterProvider;

  public NotifyListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NotifyListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotifyListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NotifyListPresenter> presenterProvider) {
    return new NotifyListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  /**
   * The presenter provider is queried on every call; with NotifyListPresenter_Factory as that
   * provider, each call builds a new presenter.
   */
  @Override
  public void injectMembers(NotifyListFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
  }
}
