/*
 * Feeds a list of menu entries to a RecyclerView, inflating one row layout per item and filling
 * its icon, title and divider. onCreateViewHolder and onBindViewHolder just hand off to the public
 * create and bind methods. Taps are forwarded by row index to the listener that T3MenuPopup sets.
 */
package com.briletia.aui.form.menu

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.briletia.aui.form.R

class T3MenuAdapter(
    private val context: Context,
    private val dataList: ArrayList<T3MenuEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when a tap happens, not at bind time, so a listener set after binding still gets taps;
     * while null, taps do nothing.
     */
    var listener: T3MenuPopup.OnItemClickListener? = null

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(group, i)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because every holder comes from createItemViewHolder, which returns this
        // ViewHolder type.
        bindItem(holder as ViewHolder, i)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_aui_t3_menu_item, parent, false)
        return ViewHolder(view)
    }

    fun bindItem(viewHolder: ViewHolder, position: Int) {
        // 最后一项不显示分隔线
        viewHolder.lineView.visibility = if (position == dataList.size - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // 设置具体项的内容
        val entity = dataList[position]
        // 0 is the T3MenuEntity default and means no icon; both branches set visibility because a
        // recycled holder may still carry GONE from an earlier row.
        if (entity.iconRes == 0) {
            viewHolder.iconView.visibility = View.GONE
        } else {
            viewHolder.iconView.visibility = View.VISIBLE
            viewHolder.iconView.setImageResource(entity.iconRes)
        }
        viewHolder.titleView.text = entity.title
        // 设置点击事件
        viewHolder.itemView.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)!!
        val titleView: TextView = itemView.findViewById(R.id.tv_title)!!
        val lineView: View = itemView.findViewById(R.id.view_line)!!
    }
}
