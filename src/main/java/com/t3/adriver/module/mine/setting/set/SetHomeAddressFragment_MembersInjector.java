/*
 * Fills the injected fields of SetHomeAddressFragment, which are the Android injector and its
 * presenter, each read from a Provider on every injectMembers call. Both writes go through the
 * base classes' static injectors. The presenter provider's binding decides whether a new presenter
 * is built on each injection.
 */
package com.t3.adriver.module.mine.setting.set;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SetHomeAddressFragment_MembersInjector implements MembersInjector<SetHomeAddressFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SetHomeAddressPresenter> presenterProvider;

  public SetHomeAddressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SetHomeAddressPresenter> presenterProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetHomeAddressFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SetHomeAddressPresenter> presenterProvider) {
    // Only stores the providers; nothing is resolved until injectMembers runs.
    return new SetHomeAddressFragment_MembersInjector(dispatchingAndroidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SetHomeAddressFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
