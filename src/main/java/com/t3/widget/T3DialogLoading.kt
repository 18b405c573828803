/*
 * Shows a full-screen dialog that the user cannot cancel, holding a T3LoadingView and an optional
 * message. onCreate makes the status bar transparent and sets the window to match its parent.
 * showLoading uses orange gradient colors and hides the message. showMessage switches to white
 * colors and shows the message. dismissLoading closes the dialog and stops the animation. The
 * views are looked up from the inflated layout at construction, and `!!` throws if an id is
 * absent.
 */
package com.t3.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

class T3DialogLoading(context: Context) : Dialog(context, R.style.DialogLoadingStyle) {

    private val contentView = View.inflate(context, R.layout.dialog_simple_loading, null)

    private val loadingColor = Color.WHITE
    private val maskColor = Color.parseColor("#80ffffff")
    private val loadingStartColor = Color.parseColor("#ff8633")
    private val loadingEndColor = Color.parseColor("#ffb458")

    private val loadingView = contentView.findViewById<T3LoadingView>(R.id.lv_loading)!!
    private val messageView = contentView.findViewById<TextView>(R.id.tv_dialog_loading)!!
    private val messageContainer = contentView.findViewById<View>(R.id.view_dialog_loading)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A version greater than LOLLIPOP_MR1 means API 23 or later, where the light-status-bar
        // flag exists. Assigning the flag replaces any other systemUiVisibility flags.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            val decorView = window!!.decorView
            val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = option
        }

        // On API 21 and later the window draws its own transparent status bar. Older versions fall
        // back to the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window!!.statusBarColor = Color.TRANSPARENT
        } else {
            window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }


        setContentView(contentView)
        // setLayout runs after setContentView, so the dialog fills the screen.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        setCanceledOnTouchOutside(false)
        // The back key and outside touches cannot close it. Only a dismiss call can.
        setCancelable(false)
    }

    fun dismissLoading() {
        dismiss()
        loadingView.stopLoading()
    }

    fun showLoading() {
        loadingView.setColors(loadingStartColor, loadingEndColor)
        messageContainer.visibility = View.GONE
        messageView.visibility = View.GONE
        show()
    }

    fun showMessage(message: String?) {
        loadingView.setColors(loadingColor, maskColor)
        messageContainer.visibility = View.VISIBLE
        messageView.visibility = View.VISIBLE
        // A null or empty message keeps the previous text.
        if (!message.isNullOrEmpty()) {
            messageView.text = message
        }
        show()
    }
}
