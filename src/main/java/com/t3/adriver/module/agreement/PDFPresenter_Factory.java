/*
 * Builds PDFPresenter instances for Dagger by reading the activity and user repository providers
 * on each get() call, so every call constructs a new presenter.
 */
package com.t3.adriver.module.agreement;

import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDFPresenter_Factory implements Factory<PDFPresenter> {
    private final Provider<PDFActivity> activityProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public PDFPresenter_Factory(
            final Provider<PDFActivity> activityProvider,
            final Provider<UserRepository> userRepositoryProvider) {
        this.activityProvider = activityProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public PDFPresenter get() {
        return newPDFPresenter(activityProvider.get(), userRepositoryProvider.get());
    }

    public static PDFPresenter_Factory create(
            final Provider<PDFActivity> activityProvider,
            final Provider<UserRepository> userRepositoryProvider) {
        return new PDFPresenter_Factory(activityProvider, userRepositoryProvider);
    }

    /**
     * Static path that constructs a presenter from already-resolved instances; get() delegates
     * here, so both routes build the presenter the same way.
     */
    public static PDFPresenter newPDFPresenter(
            PDFActivity _activity, UserRepository _userRepository) {
        return new PDFPresenter(_activity, _userRepository);
    }
}
