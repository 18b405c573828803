/*
 * Activity base class for the MVP pattern that ties an injected presenter to the activity's
 * lifecycle.
 */
package com.t3.base.mvp

import android.os.Bundle
import android.support.annotation.CallSuper
import com.t3.base.dagger.BaseDaggerActivity
import javax.inject.Inject

/**
 * 描述：所有Mvp模式Activity的基类
 */
abstract class BaseMvpActivity<P : BasePresenter<*>> : BaseDaggerActivity(), IBaseView<P> {

    @Inject
    lateinit var presenter: P

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From here the presenter receives the activity's lifecycle events through its annotated
        // callbacks.
        lifecycle.addObserver(presenter)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(presenter)
    }

    /**
     * Empty by default; subclasses override it to show network errors.
     */
    override fun onNetException(errorNo: Int, errorMsg: String?) {}
}
