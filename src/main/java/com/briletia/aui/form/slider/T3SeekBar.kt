/*
 * A SeekBar that can restrict gestures to ones starting on the thumb. When enabled, a down event
 * outside the thumb's bounds is refused, so the bar does not jump to the tapped spot. Later events
 * of an accepted gesture go through normal SeekBar handling. It also keeps a lazy id-to-view cache
 * for lookups under this view.
 */
package com.briletia.aui.form.slider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.support.annotation.IdRes
import android.support.v7.widget.AppCompatSeekBar
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 扩展SeekBar
 */
class T3SeekBar : AppCompatSeekBar {

    private var thumbTouchEnabled = false
    private var bounds: Rect? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Refreshed on every down, so the check uses the thumb's current position.
                bounds = thumb.bounds
                if (thumbTouchEnabled) {
                    // A hit returns true without calling super, so the SeekBar itself never sees
                    // this down; a miss returns false, so no further events of that gesture
                    // arrive.
                    return isInThumbBounds(x, y)
                }
            }
            else -> {
                // do nothing
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun isInThumbBounds(x: Float, y: Float): Boolean {
        return if (bounds == null) {
            true
        } else {
            bounds!!.contains(x.toInt(), y.toInt())
        }
    }

    fun setThumbTouchEnabled(thumbTouchEnabled: Boolean) {
        this.thumbTouchEnabled = thumbTouchEnabled
    }

    /* 用于缓存findViewById，避免重复查找产生消耗 */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 查询给定ID的控件
     */
    fun findCachedViewById(@IdRes id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null looks the same as a missing entry, so ids that are not found are looked up
        // again on every call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * 清除查询缓存
     */
    fun clearViewCache() {
        viewCache?.clear()
    }
}
