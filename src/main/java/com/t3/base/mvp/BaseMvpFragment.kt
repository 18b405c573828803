/*
 * Fragment base class for the MVP pattern; an injected presenter observes the fragment's lifecycle
 * from onCreate until onDestroy, across view recreation.
 */
package com.t3.base.mvp

import android.os.Bundle
import android.support.annotation.CallSuper
import com.t3.base.dagger.BaseDaggerFragment
import javax.inject.Inject

/**
 * 描述：所有Mvp模式Fragment的基类
 */
abstract class BaseMvpFragment<P : BasePresenter<out BaseMvpFragment<P>>> : BaseDaggerFragment(), IBaseView<P> {

    /**
     * Presenter type bound to BasePresenter of this fragment type; it must be injected before
     * onCreate reads it.
     */
    @Inject
    lateinit var presenter: P

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(presenter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This method lacks @CallSuper, so an override that skips super leaves the presenter
        // registered.
        lifecycle.removeObserver(presenter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Empty by default; subclasses override it to react to netState.
     */
    override fun netChanged(netState: Int) {}

    override fun onNetException(errorNo: Int, errorMsg: String?) {}
}
