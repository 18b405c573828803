/*
 * Dagger members injector for the fragment. It keeps two providers, one for the dispatching
 * Android injector and one for the presenter, and create builds an instance from them.
 * injectMembers fetches a value from each provider at injection time. It hands those values to the
 * base-class injection helpers, first the Android injector, then the presenter.
 */
package com.briletia.car.driver.order.bill.end;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BillEndFragment_MembersInjector implements MembersInjector<BillEndFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

  private final Provider<BillEndPresenter> presenterProvider;

  public BillEndFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<BillEndPresenter> presenterProvider) {
    this.dispatchingInjector = dispatchingInjector;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillEndFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
      Provider<BillEndPresenter> presenterProvider) {
    return new BillEndFragment_MembersInjector(dispatchingInjector, presenterProvider);
  }

  @Override
  public void injectMembers(BillEndFragment instance) {
    // Provider.get() is called for each injection, so every fragment instance receives whatever
    // the provider supplies at that moment.
    BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
    BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
