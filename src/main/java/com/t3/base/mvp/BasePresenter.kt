/*
 * Presenter base class: it keeps a nullable reference to its view, registers with RouterBus for
 * the lifecycle from create to destroy, and cancels this presenter's network requests when the
 * owner stops. It receives these callbacks only after a view base class adds it as a lifecycle
 * observer.
 */
package com.t3.base.mvp

import android.arch.lifecycle.LifecycleOwner
import android.support.annotation.CallSuper
import com.t3.common.router.RouterBody
import com.t3.common.router.RouterBus
import com.t3.network.NetProvider

/**
 * 描述：Presenter的基类
 */
abstract class BasePresenter<V : IBaseView<*>>(v: V) : IPresenter<V> {


    /**
     * Set from the constructor and cleared to null in onDestroy; callers must null-check it.
     */
    var view: V? = v
        private set
    /**
     * Key for request cancellation; for example, hashCode 12345 gives "[12345]".
     */
    protected val tag = "[${hashCode()}]"


    @CallSuper
    override fun onCreate(owner: LifecycleOwner) {
        // Registered so the router can deliver to responseByRouter; undone in onDestroy.
        RouterBus.register(this)
    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner) {
        // Requests under this tag are cancelled on every stop, not only at destroy.
        NetProvider.getClient().cancel(tag)
    }

    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
        RouterBus.unregister(this)
        // Drops the view reference so the presenter does not hold the destroyed view.
        this.view = null
    }

    @CallSuper
    override fun onPause(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
    }

    @CallSuper
    override fun onResume(owner: LifecycleOwner) {
    }

    /**
     * Null by default; subclasses return the classes they want router responses for.
     */
    override fun moduleNameByRouter(): Array<Class<*>>? = null

    override fun responseByRouter(clazz: Class<*>, body: RouterBody?) {
    }
}
