/*
 * Dagger members injector for the achievements activity. It holds one provider for the Android
 * injector and one for the user repository. On injectMembers it takes an instance from each and
 * passes it to the base classes' static injection helpers.
 */
package com.t3.adriver.module.achievements;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.lib.base.BaseDaggerV1Activity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AchievementsActivity_MembersInjector implements MembersInjector<AchievementsActivity> {

    private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;

    private final Provider<UserRepository> userRepository;

    public AchievementsActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
            Provider<UserRepository> userRepository) {
        this.dispatchingInjector = dispatchingInjector;
        this.userRepository = userRepository;
    }

    /**
     * Static factory that wraps the two providers in a new injector.
     */
    public static MembersInjector<AchievementsActivity> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
            Provider<UserRepository> userRepository) {
        return new AchievementsActivity_MembersInjector(dispatchingInjector, userRepository);
    }

    @Override
    public void injectMembers(AchievementsActivity instance) {
        // The base Dagger activity's injector is filled first, then the V1 activity's repository.
        // Each get() is called once per injection.
        BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
        BaseDaggerV1Activity_MembersInjector.injectUserRepository(instance, userRepository.get());
    }
}
