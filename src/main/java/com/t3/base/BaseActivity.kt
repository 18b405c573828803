/*
 * Base activity that keeps one loading dialog, created lazily and closed on destroy. It routes the
 * back key through the top fragment, then the onBackPressedImpl hook, then the fragment back
 * stack. The activity finishes only when at most one back-stack entry remains.
 */
package com.t3.base

import android.support.annotation.CallSuper
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import com.t3.common.framework.FragmentHelper
import com.t3.common.framework.TransactionDelegate
import com.t3.widget.T3DialogLoading

abstract class BaseActivity :AppCompatActivity(){
    val transactionDelegate = TransactionDelegate()
    private var mDialogLoading: T3DialogLoading? = null

    @CallSuper
    override fun onDestroy() {
        // Closes any loading dialog before the activity is torn down.
        dismissDialogLoading()
        super.onDestroy()
    }

    fun showDialogLoading() {
        if (mDialogLoading == null) {
            mDialogLoading = T3DialogLoading(this)
        }
        // If the dialog is already showing, the call returns early, so a second call neither
        // re-shows it nor replaces its message.
        if (mDialogLoading!!.isShowing) {
            return
        }
        mDialogLoading!!.showLoading()
    }

    fun showDialogLoading(message: String?) {
        if (mDialogLoading == null) {
            mDialogLoading = T3DialogLoading(this)
        }
        if (mDialogLoading!!.isShowing) {
            return
        }
        mDialogLoading!!.showMessage(message)
    }

    fun dismissDialogLoading() {
        mDialogLoading?.dismissLoading()
    }

    final override fun onBackPressed() {
        val topFragment = FragmentHelper.getTopFragment(supportFragmentManager)
        if (transactionDelegate.dispatchBackPressedEvent(topFragment)) {
            return
        }
        if (onBackPressedImpl()) {
            return
        }
        // Two entries pop one and keep the activity; one or zero finish it instead of popping the
        // last fragment.
        if (supportFragmentManager.backStackEntryCount > 1) {
            transactionDelegate.pop(supportFragmentManager)
        } else {
            ActivityCompat.finishAfterTransition(this)
        }
    }

    protected open fun onBackPressedImpl():Boolean{
       return false
    }
}
