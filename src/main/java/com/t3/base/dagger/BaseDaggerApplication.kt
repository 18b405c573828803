/*
 * Dagger application base. After the framework's own onCreate, it runs the shared install and
 * debug setup, registers itself on RxBus and forwards memory-trim levels to the shared trimMemory.
 */
package com.t3.base.dagger

import android.support.annotation.CallSuper
import com.t3.common.install
import com.t3.common.rxBus.RxBus
import com.t3.common.setDebugGlobal
import com.t3.common.trimMemory
import dagger.android.support.DaggerApplication

abstract class BaseDaggerApplication : DaggerApplication() {

    @CallSuper
    override fun onCreate() {
        super.onCreate()
        install(this)
        setDebugGlobal(true,7)
        RxBus.register(this)
    }

    @CallSuper
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        trimMemory(level)
    }
}
