/*
 * Dagger factory for WebPresenter. It holds one Provider per constructor argument and, on each
 * get(), pulls a value from every provider and calls the constructor. The static create builds a
 * factory from the providers, and newWebPresenter builds a presenter from ready instances without
 * providers.
 */
package com.t3.adriver.module.web.common;

import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.h5.H5Repository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The five providers match the constructor's parameters one to one.
 */
public final class WebPresenter_Factory implements Factory<WebPresenter> {
    private final Provider<WebActivity> activityProvider;

    private final Provider<H5Repository> h5RepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<AMapManager> aMapManagerProvider;

    private final Provider<PictureRepository> pictureRepositoryProvider;

    public WebPresenter_Factory(Provider<WebActivity> activityProvider,
        Provider<H5Repository> h5RepositoryProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<AMapManager> aMapManagerProvider,
        Provider<PictureRepository> pictureRepositoryProvider) {
        this.activityProvider = activityProvider;
        this.h5RepositoryProvider = h5RepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.aMapManagerProvider = aMapManagerProvider;
        this.pictureRepositoryProvider = pictureRepositoryProvider;
    }

    /**
     * Builds a new WebPresenter on every call; whether the dependencies are shared depends on what
     * each provider returns.
     */
    @Override
    public WebPresenter get() {
        // The argument order must match WebPresenter's constructor exactly. h5Repository comes
        // second, before userRepository.
        return new WebPresenter(
            activityProvider.get(),
            h5RepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            pictureRepositoryProvider.get());
    }

    /**
     * Gives the same result as calling the constructor, with the providers in the same order.
     */
    public static WebPresenter_Factory create(
        Provider<WebActivity> activityProvider,
        Provider<H5Repository> h5RepositoryProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<AMapManager> aMapManagerProvider,
        Provider<PictureRepository> pictureRepositoryProvider) {
        return new WebPresenter_Factory(activityProvider, h5RepositoryProvider,
            userRepositoryProvider, aMapManagerProvider, pictureRepositoryProvider);
    }

    /**
     * Passes the given instances straight to the constructor, in the same order as get().
     */
    public static WebPresenter newWebPresenter(WebActivity activity, H5Repository h5Repository,
        UserRepository userRepository, AMapManager aMapManager,
        PictureRepository pictureRepository) {
        return new WebPresenter(activity, h5Repository, userRepository, aMapManager,
            pictureRepository);
    }
}
