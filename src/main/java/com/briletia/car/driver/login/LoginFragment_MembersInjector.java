/*
 * Fills LoginFragment's injected fields. The DispatchingAndroidInjector and the presenter are set
 * through the base-class injectors, and sp is set directly. The providers are stored, and get() is
 * called on each injectMembers, so every injection takes whatever each provider yields at that
 * moment.
 */
package com.briletia.car.driver.login;

import com.t3.base.dagger.BaseDaggerFragment_MembersInjector;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.utils.SP;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;
    private final Provider<LoginPresenter> presenterProvider;
    private final Provider<SP> spProvider;

    public LoginFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<LoginPresenter> presenterProvider, Provider<SP> spProvider) {
        this.dispatchingInjectorProvider = dispatchingInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.spProvider = spProvider;
    }

    public static MembersInjector<LoginFragment> create(Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<LoginPresenter> presenterProvider, Provider<SP> spProvider) {
        return new LoginFragment_MembersInjector(dispatchingInjectorProvider, presenterProvider, spProvider);
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        // Base-class fields are set first, then the subclass's own sp field.
        BaseDaggerFragment_MembersInjector.injectAndroidInjector(instance, this.dispatchingInjectorProvider.get());
        BaseMvpFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
        injectSp(instance, this.spProvider.get());
    }

    /**
     * This writes the field directly, so sp in LoginFragment has to be visible within the package
     * (not private) for this to compile.
     */
    public static void injectSp(LoginFragment instance, SP sp) {
        instance.sp = sp;
    }
}
