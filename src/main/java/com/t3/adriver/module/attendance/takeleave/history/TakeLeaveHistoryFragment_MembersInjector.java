/*
 * Fills a TakeLeaveHistoryFragment's injected fields: injectMembers first sets the Android
 * injector through the BaseDaggerFragment injector, then the presenter through the BaseMvpFragment
 * injector.
 */
package com.t3.adriver.module.attendance.takeleave.history;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TakeLeaveHistoryFragment_MembersInjector implements MembersInjector<TakeLeaveHistoryFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Yields the TakeLeaveHistoryPresenter that the fragment sends its page requests through.
     */
    private final Provider<TakeLeaveHistoryPresenter> presenterProvider;

    public TakeLeaveHistoryFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<TakeLeaveHistoryPresenter> presenterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static entry point that wraps the two providers; same as calling the constructor.
     */
    public static MembersInjector<TakeLeaveHistoryFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<TakeLeaveHistoryPresenter> presenterProvider) {
        return new TakeLeaveHistoryFragment_MembersInjector(
                androidInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(TakeLeaveHistoryFragment instance) {
        BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // Each injection asks presenterProvider again, so the fragment gets whatever presenter
        // that provider yields at that moment.
        BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
