/*
 * Dagger module whose ContributesAndroidInjector method makes Dagger generate a FragmentScope
 * subcomponent able to inject LoginFragment.
 */
package com.briletia.car.driver.login;

import com.t3.base.dagger.component.BaseFragmentComponent;
import com.t3.base.dagger.scope.FragmentScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module(
        subcomponents = {BaseFragmentComponent.class}
)
public abstract class LoginFragmentMudules {
    @ContributesAndroidInjector
    @FragmentScope
    abstract LoginFragment contributeLoginFragmentMudulesInjector();
}
