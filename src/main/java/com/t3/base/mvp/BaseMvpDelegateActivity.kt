/*
 * Activity base class that adds an injected delegate to the MVP pattern; the presenter and the
 * delegate both observe the activity's lifecycle.
 */
package com.t3.base.mvp

import android.os.Bundle
import android.support.annotation.CallSuper
import com.t3.base.dagger.BaseDaggerActivity
import javax.inject.Inject

/**
 * 带Delegate的BaseMvPActivity
 */
abstract class BaseMvpDelegateActivity<P : BasePresenter<*>, T : BaseDelegate> : BaseDaggerActivity(), IBaseView<P> {

    @Inject
    lateinit var presenter: P
    @Inject
    lateinit var extendDelegate: T

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(presenter)
        // Added after the presenter, so the presenter receives each lifecycle event first.
        lifecycle.addObserver(extendDelegate)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(presenter)
        // Both observers are detached after super.onDestroy, so neither keeps a reference to this
        // lifecycle.
        lifecycle.removeObserver(extendDelegate)
    }

    override fun onNetException(errorNo: Int, errorMsg: String?) {}
}
