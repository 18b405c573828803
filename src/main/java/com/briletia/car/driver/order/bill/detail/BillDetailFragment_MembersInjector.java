/*
 * Dagger members injector for BillDetailFragment. It holds providers for the Android injector and
 * the presenter. injectMembers fetches one value from each and passes them to the base fragment
 * injectors, which set the fields the fragment reads, including the presenter used in initViews.
 * create is a static factory equivalent to the constructor.
 */
package com.briletia.car.driver.order.bill.detail;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BillDetailFragment_MembersInjector implements MembersInjector<BillDetailFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private final Provider<BillDetailPresenter> presenterProvider;

    public BillDetailFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<BillDetailPresenter> presenterProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BillDetailFragment> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<BillDetailPresenter> presenterProvider) {
        return new BillDetailFragment_MembersInjector(
                dispatchingAndroidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BillDetailFragment instance) {
        // Each provider is read once per call, so every injected fragment gets the presenter
        // instance the provider returns at that moment.
        BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
