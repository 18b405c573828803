/*
 * Builds SettingPresenter instances for Dagger from three providers: the activity, the user
 * repository and the map manager. get reads each provider and constructs a new presenter on every
 * call. The static methods offer the same construction, one taking providers and one taking ready
 * objects.
 */
package com.t3.adriver.module.mine.setting;

import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link SettingPresenter}.
 */
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    private final Provider<SettingActivity> activityProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AMapManager> aMapManagerProvider;

    public SettingPresenter_Factory(
            Provider<SettingActivity> activityProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AMapManager> aMapManagerProvider) {
        this.activityProvider = activityProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.aMapManagerProvider = aMapManagerProvider;
    }

    @Override
    public SettingPresenter get() {
        // Delegates to newPresenter, so each call yields a newly constructed SettingPresenter.
        return newPresenter();
    }

    public SettingPresenter newPresenter() {
        return new SettingPresenter(activityProvider.get(), userRepositoryProvider.get(), aMapManagerProvider.get());
    }

    public static SettingPresenter_Factory create(
            Provider<SettingActivity> activityProvider, Provider<UserRepository> userRepositoryProvider,
            Provider<AMapManager> aMapManagerProvider) {
        return new SettingPresenter_Factory(activityProvider, userRepositoryProvider, aMapManagerProvider);
    }

    /**
     * Skips the providers, for callers that already hold the three dependencies.
     */
    public static SettingPresenter createPresenter(SettingActivity activity, UserRepository userRepository, AMapManager aMapManager) {
        return new SettingPresenter(activity, userRepository, aMapManager);
    }
}
