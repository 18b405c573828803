/*
 * Injects the user repository into an AttendanceCalendarActivity through the base activity's
 * injector, taking a value from the provider on each injectMembers call. No injection targets of
 * the activity's own appear here, so the inherited repository is all it receives.
 */
package com.t3.adriver.module.attendance.calendar;

import com.t3.lib.base.BaseActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceCalendarActivity_MembersInjector
        implements MembersInjector<AttendanceCalendarActivity> {
    private final Provider<UserRepository> userRepositoryProvider;

    public AttendanceCalendarActivity_MembersInjector(
            Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<AttendanceCalendarActivity> create(
            Provider<UserRepository> userRepositoryProvider) {
        return new AttendanceCalendarActivity_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(AttendanceCalendarActivity instance) {
        // get() is called once per injection, so whether activities share one repository depends
        // on the provider's scope.
        BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    }
}
