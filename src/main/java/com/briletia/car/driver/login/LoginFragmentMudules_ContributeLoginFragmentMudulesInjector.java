/*
 * Dagger module that declares a FragmentScope subcomponent for LoginFragment. It binds that
 * subcomponent's factory into the multibound map under LoginFragment.class, where
 * DispatchingAndroidInjector looks up the factory when the fragment asks to be injected.
 */
package com.briletia.car.driver.login;

import com.t3.base.dagger.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.class}
)
public abstract class LoginFragmentMudules_ContributeLoginFragmentMudulesInjector {
    // The private constructor stops instances from being made; Dagger only reads the abstract
    // bindings.
    private LoginFragmentMudules_ContributeLoginFragmentMudulesInjector() {
    }

    @Binds
    @IntoMap
    @ClassKey(LoginFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(LoginFragmentMudules_ContributeLoginFragmentMudulesInjector.LoginFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginFragment> {
        }
    }
}
