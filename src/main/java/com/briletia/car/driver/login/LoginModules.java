/*
 * Dagger module with no bindings of its own; including it pulls in LoginFragmentMudules and so the
 * LoginFragment injector.
 */
package com.briletia.car.driver.login;

import dagger.Module;

@Module(
        includes = {LoginFragmentMudules.class}
)
public abstract class LoginModules {
}
