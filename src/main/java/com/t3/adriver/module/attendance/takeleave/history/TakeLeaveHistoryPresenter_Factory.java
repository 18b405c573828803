/*
 * Builds TakeLeaveHistoryPresenter instances for injection: get constructs a new presenter each
 * time from whatever fragment and user repository the providers yield. The static helpers either
 * wrap the two providers or build a presenter directly from ready values.
 */
package com.t3.adriver.module.attendance.takeleave.history;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeLeaveHistoryPresenter_Factory
        implements Factory<TakeLeaveHistoryPresenter> {
    private final Provider<TakeLeaveHistoryFragment> fragmentProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public TakeLeaveHistoryPresenter_Factory(
            Provider<TakeLeaveHistoryFragment> fragmentProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public TakeLeaveHistoryPresenter get() {
        // Nothing is cached here, so every get call returns a distinct presenter.
        return new TakeLeaveHistoryPresenter(fragmentProvider.get(), userRepositoryProvider.get());
    }

    public static TakeLeaveHistoryPresenter_Factory create(
            Provider<TakeLeaveHistoryFragment> fragmentProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new TakeLeaveHistoryPresenter_Factory(fragmentProvider, userRepositoryProvider);
    }

    /**
     * Skips the providers, for callers that already hold both dependencies.
     */
    public static TakeLeaveHistoryPresenter newTakeLeaveHistoryPresenter(
            TakeLeaveHistoryFragment fragment, UserRepository userRepository) {
        return new TakeLeaveHistoryPresenter(fragment, userRepository);
    }
}
