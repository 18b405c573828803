/*
 * Shows a row of text tags and highlights the one at selectedPosition: white text on the pressed
 * background for it, black_3 on the normal background for the rest. selectedPosition starts at 0,
 * so the first tag is highlighted until setSelectedPosition is called.
 */
package com.t3.adriver.module.service;

import android.content.Context;
import android.widget.TextView;

import com.t3.adriver.R;
import com.t3.lib.adapter.SuperAdapter;
import com.t3.lib.adapter.internal.SuperViewHolder;

import java.util.List;

public class NavigationTagAdapter extends SuperAdapter<String> {
    private int selectedPosition = 0;

    public NavigationTagAdapter(Context context, List<String> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        final TextView tag = (TextView) holder.getView(R.id.tv_tag);
        tag.setText(item);
        holder.setText(R.id.tv_tag, item);
        // Compared directly with layoutPosition, so a selected position outside the list
        // highlights nothing.
        if (layoutPosition == selectedPosition){
            tag.setTextColor(getColor(R.color.white));
            tag.setBackgroundResource(R.drawable.shape_navigation_tag_pressed_bg);
        }else {
            tag.setTextColor(getColor(R.color.black_3));
            tag.setBackgroundResource(R.drawable.shape_navigation_tag_bg);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, because both the previously selected row and the new one must change
        // style.
        notifyDataSetChanged();
    }
}
