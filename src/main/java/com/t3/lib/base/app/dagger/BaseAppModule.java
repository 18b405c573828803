/*
 * Adds to AppModule's bindings a single SP per component, built from the Context that AppModule
 * supplies.
 */
package com.t3.lib.base.app.dagger;

import android.content.Context;

import com.t3.base.dagger.module.AppModule;
import com.t3.lib.utils.SP;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {AppModule.class})
public class BaseAppModule {

    @Singleton
    @Provides
    public SP provideSP(Context context) {
        return new SP(context);
    }
}
