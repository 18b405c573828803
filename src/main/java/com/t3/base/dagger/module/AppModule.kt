/*
 * Dagger module that supplies app-wide singletons to components annotated @Singleton.
 */
package com.t3.base.dagger.module

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.t3.common.contextGlobal
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideContext(): Context = contextGlobal

    @Provides
    @Singleton
    fun provideHandler(): Handler = Handler(Looper.getMainLooper())
}
