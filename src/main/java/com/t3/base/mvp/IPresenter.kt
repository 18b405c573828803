/*
 * Presenter contract that combines lifecycle observation with router callbacks.
 */
package com.t3.base.mvp

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import com.t3.common.router.IRouterCallback

/**
 * 描述：Presenter顶级接口
 */
interface IPresenter<View : IBaseView<*>> : LifecycleObserver, IRouterCallback {
    /**
     * Each method is an abstract lifecycle hook; the OnLifecycleEvent annotations let a Lifecycle
     * dispatch events to an implementation added with addObserver.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner)


}
