/*
 * Creates an SP by resolving the Context provider and calling BaseAppModule.provideSP each time
 * get is invoked; any caching is left to a wrapper such as DoubleCheck.
 */
package com.t3.lib.base.app.dagger;

import android.content.Context;

import com.t3.lib.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAppModule_ProvideSPFactory implements Factory<SP> {
    private final BaseAppModule module;

    private final Provider<Context> contextProvider;

    public BaseAppModule_ProvideSPFactory(BaseAppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SP get() {
        return provideSP(module, contextProvider.get());
    }

    public static BaseAppModule_ProvideSPFactory create(BaseAppModule module, Provider<Context> contextProvider) {
        return new BaseAppModule_ProvideSPFactory(module, contextProvider);
    }

    public static SP provideSP(BaseAppModule instance, Context context) {
        // Rejects a null result from the module with a NullPointerException, since SP is not
        // marked @Nullable.
        return Preconditions.checkNotNull(instance.provideSP(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
