/*
 * Fills a TakeLeaveHistoryActivity's injected fields from two providers: injectMembers first gives
 * it the Android injector through the BaseDaggerActivity injector, then the user repository
 * through the BaseDaggerV1Activity injector.
 */
package com.t3.adriver.module.attendance.takeleave.history;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TakeLeaveHistoryActivity_MembersInjector implements MembersInjector<TakeLeaveHistoryActivity> {
    /**
     * Kept as a provider rather than a value, so the dependency is fetched only when an activity
     * is actually injected.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public TakeLeaveHistoryActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Static entry point that wraps the two providers; equivalent to calling the constructor.
     */
    public static MembersInjector<TakeLeaveHistoryActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new TakeLeaveHistoryActivity_MembersInjector(
                androidInjectorProvider, userRepositoryProvider);
    }

    /**
     * Each call asks both providers again, so whether instances are shared between activities
     * depends on how those providers are scoped.
     */
    @Override
    public void injectMembers(TakeLeaveHistoryActivity instance) {
        BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    }
}
