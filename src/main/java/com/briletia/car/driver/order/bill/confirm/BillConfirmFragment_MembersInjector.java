/*
 * Fills the injected fields of a BillConfirmFragment. injectMembers sets the Android injector
 * through the base fragment's injector, then the base class presenter, then presenter5.
 * presenterProvider is asked separately for each of the two presenter fields.
 */
package com.briletia.car.driver.order.bill.confirm;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BillConfirmFragment_MembersInjector implements MembersInjector<BillConfirmFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BillConfirmPresenter> presenterProvider;

  public BillConfirmFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BillConfirmPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillConfirmFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BillConfirmPresenter> presenterProvider) {
    return new BillConfirmFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BillConfirmFragment instance) {
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible presenter5 field directly, so this class must stay in the
   * fragment's package.
   */
  public static void injectPresenter(BillConfirmFragment instance,
      BillConfirmPresenter presenter) {
    instance.presenter5 = presenter;
  }
}
