/*
 * Dagger members injector for PDFActivity. injectMembers fills the Android injector and the
 * presenter through the base-class injectors, then the userRepository field, drawing each value
 * from its provider at that moment. The static create and injectUserRepository helpers let a
 * component build this injector or set the single field directly.
 */
package com.t3.adriver.module.agreement;

import com.t3.base.dagger.BaseDaggerActivity_MembersInjector;
import com.t3.base.mvp.BaseMvpActivity_MembersInjector;
import com.t3.lib.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PDFActivity_MembersInjector implements MembersInjector<PDFActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjector;
    private final Provider<PDFPresenter> presenterProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public PDFActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
            Provider<PDFPresenter> presenterProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.dispatchingInjector = dispatchingInjector;
        this.presenterProvider = presenterProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<PDFActivity> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingInjector,
            Provider<PDFPresenter> presenterProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new PDFActivity_MembersInjector(
                dispatchingInjector, presenterProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(PDFActivity instance) {
        // Base-class fields are filled before the activity's own field.
        BaseDaggerActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector.get());
        BaseMvpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectUserRepository(PDFActivity instance, UserRepository userRepository) {
        // Writes the field directly, which requires userRepository to be non-private in
        // PDFActivity.
        instance.userRepository = userRepository;
    }
}
