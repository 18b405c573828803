/*
 * Base fragment that inflates the subclass's layoutId without attaching it to the container, then
 * passes the view to initView. Both steps are final, so subclasses supply only the layout and its
 * setup. It keeps one loading dialog, created lazily and closed when the view is destroyed. It
 * also gives no-op defaults for the ISupportFragment network and back-key handlers.
 */
package com.t3.base

import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.t3.common.framework.ISupportFragment
import com.t3.widget.T3DialogLoading

abstract class BaseFragment : Fragment(),ISupportFragment{

    private var dialogLoading: T3DialogLoading? = null

    @CallSuper
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    @CallSuper
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    /**
     * 初始化View
     *
     * @param view               父View
     * @param savedInstanceState Bundle
     */
    protected abstract fun initView(view: View, savedInstanceState: Bundle?)
    protected abstract val layoutId: Int

    @CallSuper
    override fun onDestroyView() {
        // The dialog closes in onDestroyView rather than onDestroy, so it goes away as soon as the
        // view does.
        dismissDialogLoading()
        super.onDestroyView()
    }

    fun showDialogLoading() {
        if (dialogLoading == null) {
            // With no context, such as when the fragment is not attached, the call returns without
            // creating or showing the dialog.
            dialogLoading = T3DialogLoading(context?:return)
        }
        if (dialogLoading!!.isShowing) {
            return
        }
        dialogLoading!!.showLoading()
    }

    fun showDialogLoadingWithMessage(message: String?) {
        if (dialogLoading == null) {
            dialogLoading = T3DialogLoading(context?:return)
        }
        if (dialogLoading!!.isShowing) {
            return
        }
        dialogLoading!!.showMessage(message)
    }

    fun dismissDialogLoading() {
        dialogLoading?.dismissLoading()
    }

    override fun netChanged(status:Int) {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

}
