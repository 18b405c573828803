/*
 * A FrameLayout shows a fixed drawable as its background and holds one RoateView that fills it.
 */
package com.t3.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Description : wallet rotate bg
 */
class WalletRoateBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    private val bgDrawable: Drawable = context.resources.getDrawable(R.drawable.wallet_view_bg)

    init {
        this.background = bgDrawable
        // The child gets this layout's attrs and defStyleAttr, so the same XML attributes reach
        // it.
        val roateView = RoateView(context, attrs, defStyleAttr)
        roateView.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        this.addView(roateView)
    }
}
