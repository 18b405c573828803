/*
 * Fills a FixHistoryFragment's injectable fields from two providers: the Android injector kept by
 * the Dagger base fragment and the FixHistoryPresenter kept by BaseMvpFragment. create wraps the
 * providers. injectMembers draws one value from each and passes it to the static injector of the
 * declaring base class.
 */
package com.t3.adriver.module.maintenance.fhistory;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FixHistoryFragment_MembersInjector implements MembersInjector<FixHistoryFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private final Provider<FixHistoryPresenter> presenterProvider;

    public FixHistoryFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<FixHistoryPresenter> presenterProvider) {

        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FixHistoryFragment> create(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<FixHistoryPresenter> presenterProvider) {
        return new FixHistoryFragment_MembersInjector(dispatchingAndroidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(FixHistoryFragment instance) {
        BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        // The presenter must be in place before initView runs, because the list callbacks set up
        // there call the presenter.
        BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
