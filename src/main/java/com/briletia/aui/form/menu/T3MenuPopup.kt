/*
 * Shows the menu entries in a wrap-content popup holding a vertical RecyclerView backed by
 * T3MenuAdapter. The constructor builds the adapter and content view, so the popup is ready to
 * show once created. Callers register a click listener, which is handed straight to the adapter
 * and receives the tapped row index.
 */
package com.briletia.aui.form.menu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.briletia.aui.form.R

class T3MenuPopup(
    context: Context,
    dataList: ArrayList<T3MenuEntity>
) : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val adapter = T3MenuAdapter(context, dataList)

    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // A background is set alongside isOutsideTouchable so outside taps dismiss the popup;
        // older Android versions need a non-null background for that.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_aui_t3_menu, null).apply {
            val rv = findViewById<RecyclerView>(R.id.rv_menu)!!
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(context)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        adapter.listener = listener
    }

    interface OnItemClickListener {

        fun onItemClick(position: Int)

    }
}
