/*
 * A slider widget that inflates a layout with two T3SeekBars, one plain and one inside a
 * constraint Group, both limited to drags that start on the thumb. setType chooses which are
 * shown, and getCurrentSeekBar returns the bar matching the stored type, so callers should set the
 * type before reading from it. It also keeps the same lazy view cache as T3SeekBar.
 */
package com.briletia.aui.form.slider

import android.content.Context
import android.support.annotation.IdRes
import android.support.constraint.Group
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.briletia.aui.form.R

class T3SliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var pureSeekBar: T3SeekBar
    private lateinit var minSliderGroup: Group
    private lateinit var minSeekBar: T3SeekBar
    /**
     * Starting at 0 makes getCurrentSeekBar return the plain bar until setType changes it.
     */
    private var type = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_aui_slider, this)
        pureSeekBar = findViewById(R.id.pureSeekBar)!!
        minSliderGroup = findViewById(R.id.group_minSlider)!!
        minSeekBar = findViewById(R.id.minSeekBar)!!

        pureSeekBar.setThumbTouchEnabled(true)
        minSeekBar.setThumbTouchEnabled(true)
    }

    fun setType(type: Int) {
        this.type = type
        // -1 shows both, 0 only the plain bar, and 1 only the Group holding minSeekBar; any other
        // value is stored but leaves visibility as it was.
        when (type) {
            -1 -> {
                pureSeekBar.visibility = View.VISIBLE
                minSliderGroup.visibility = View.VISIBLE
            }
            0 -> {
                pureSeekBar.visibility = View.VISIBLE
                minSliderGroup.visibility = View.GONE
            }
            1 -> {
                pureSeekBar.visibility = View.GONE
                minSliderGroup.visibility = View.VISIBLE
            }
        }
    }

    fun getCurrentSeekBar(): T3SeekBar {
        // Only 1 selects minSeekBar; -1, where both are shown, and any other value fall back to
        // pureSeekBar.
        return if (type == 1) {
            minSeekBar
        } else {
            pureSeekBar
        }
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
        // Entries stay until this runs, so cached views outlive changes to the hierarchy.
        viewCache?.clear()
    }


}
