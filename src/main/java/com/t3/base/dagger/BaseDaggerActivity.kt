/*
 * Activity base that gets Dagger injection and exposes its own injector to the components it
 * hosts.
 */
package com.t3.base.dagger

import android.support.annotation.CallSuper
import android.os.Bundle
import com.t3.base.BaseActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseDaggerActivity : BaseActivity(),HasAndroidInjector{

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before anything
        // super.onCreate triggers, such as fragment restoration.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
