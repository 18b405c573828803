/*
 * Fills an AttendanceHomeFragment with the Android injector used by the base dagger fragment and
 * the presenter used by the base MVP fragment, each taken from its own provider. Every
 * injectMembers call asks both providers for a fresh value.
 */
package com.t3.adriver.module.attendance.calendar.home;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AttendanceHomeFragment_MembersInjector
        implements MembersInjector<AttendanceHomeFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

    private final Provider<AttendanceHomePresenter> presenterProvider;

    public AttendanceHomeFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
            Provider<AttendanceHomePresenter> presenterProvider) {
        this.dispatchingInjectorProvider = dispatchingInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AttendanceHomeFragment> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
            Provider<AttendanceHomePresenter> presenterProvider) {
        return new AttendanceHomeFragment_MembersInjector(
                dispatchingInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AttendanceHomeFragment instance) {
        BaseDaggerFragment_MembersInjector.injectAndroidInjector(
                instance, dispatchingInjectorProvider.get());
        // The presenter must be set before the fragment runs initCalendar, onResume or its click
        // and month callbacks, since each of these calls the presenter.
        BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
