package com.briletia.car.driver.msglib.center;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the two members MsgCenterFragment inherits: the android injector from the base dagger
 * fragment and the presenter from BaseMvpFragment.
 */
public final class MsgCenterFragment_MembersInjector
    implements MembersInjector<MsgCenterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<MsgCenterPresenter> presenterProvider;

  public MsgCenterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<MsgCenterPresenter> presenterProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MsgCenterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<MsgCenterPresenter> presenterProvider) {
    return new MsgCenterFragment_MembersInjector(dispatchingInjectorProvider, presenterProvider);
  }

  /**
   * The presenter must be set here before onResume, because onResume, onEntryClick and
   * onDestroyView call it without a null check.
   */
  @Override
  public void injectMembers(MsgCenterFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
