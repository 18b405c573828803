/*
 * Dagger members injector for AccidentReportDetailFragment. It takes providers for the Android
 * injector and the presenter. injectMembers takes one value from each and passes them to the base
 * fragment injectors, which set the inherited fields. initView calls presenter.loadReportDetail,
 * so this injection has to happen before the view is created.
 */
package com.t3.adriver.module.maintenance.accident;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccidentReportDetailFragment_MembersInjector implements MembersInjector<AccidentReportDetailFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<AccidentReportDetailPresenter> presenterProvider;

    public AccidentReportDetailFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AccidentReportDetailPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccidentReportDetailFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AccidentReportDetailPresenter> presenterProvider) {
        return new AccidentReportDetailFragment_MembersInjector(androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AccidentReportDetailFragment instance) {
        BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        // A new presenter is obtained on each injection unless its provider is scoped.
        BaseMvpFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
    }
}
