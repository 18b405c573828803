/*
 * An invisible view whose measured height is always the status bar height from getStatusHeight,
 * whatever the parent asks, and whose width is resolved against the global screen width.
 */
package com.t3.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.t3.common.utils.screenWidth as globalScreenWidth
import com.t3.common.utils.getStatusHeight

class StatusPlaceholder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private val statusHeight: Int
    private val screenWidth: Int

    init {
        statusHeight = getStatusHeight(context)
        screenWidth = globalScreenWidth
        // Alpha 0 hides it while it still takes layout space, unlike GONE.
        this.alpha = 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(screenWidth, widthMeasureSpec)
        val height = resolveSize(statusHeight, heightMeasureSpec)
        // the height always stays at the status bar height
        setMeasuredDimension(width, statusHeight)
    }
}
