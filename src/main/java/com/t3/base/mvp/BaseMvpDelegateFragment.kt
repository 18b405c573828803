/*
 * Fragment base class for MVP that adds a delegate; the generic bound ties the presenter's view
 * type to this fragment class. The presenter and the delegate observe the fragment's lifecycle
 * from onCreate until onDestroy.
 */
package com.t3.base.mvp

import android.os.Bundle
import android.support.annotation.CallSuper
import com.t3.base.dagger.BaseDaggerFragment
import javax.inject.Inject

/**
 * 带Delegate的BaseMvPFragment
 */
abstract class BaseMvpDelegateFragment<P : BasePresenter<out BaseMvpDelegateFragment<P, T>>, T : BaseDelegate> : BaseDaggerFragment(), IBaseView<P> {

    @Inject
    lateinit var presenter: P
    @Inject
    lateinit var extendDelegate: T

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onCreateView, so one registration lasts across view
        // recreation.
        lifecycle.addObserver(presenter)
        lifecycle.addObserver(extendDelegate)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(presenter)
        lifecycle.removeObserver(extendDelegate)
    }

    /**
     * Only calls super; the observers stay attached until onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNetException(errorNo: Int, errorMsg: String?) {}
}
