/*
 * Fills a MineFragment's injected members from two providers: the Android injector held by
 * BaseDaggerFragment and the MinePresenter held by BaseMvpFragment. The constructor and create
 * only store the providers. Each injectMembers call asks both providers for a value and writes it
 * into the instance.
 */
package com.t3.adriver.module.mine.mian;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MinePresenter> presenterProvider;

  public MineFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MinePresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MinePresenter> presenterProvider) {
    return new MineFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // The Android injector is set first, then the presenter; each helper writes into the matching
    // base class's member.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
