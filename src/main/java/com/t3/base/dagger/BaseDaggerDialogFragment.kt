/*
 * Open dialog-fragment base that gets Dagger injection when attached. It also acts as the injector
 * for components hosted inside it.
 */
package com.t3.base.dagger

import android.content.Context
import android.support.annotation.CallSuper
import com.t3.base.BaseDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

open class BaseDaggerDialogFragment :BaseDialogFragment(),HasAndroidInjector{
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @CallSuper
    override fun onAttach(context: Context?) {
        // Injection comes before super.onAttach, so injected fields are ready for every later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
