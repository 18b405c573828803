/*
 * RecyclerView adapter that shows each HotTagEntity as a name label colored by its selected flag.
 * It reports item clicks to an OnItemClickListener as bare positions. It keeps the caller's list
 * by reference rather than copying it. Changes the owner makes to entries, such as toggling
 * selected, appear after the owner calls a notify method.
 */
package com.t3.lib.tag;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

import java.util.List;

/**
 * 标签搜索结果适配器
 */

public class HotTagAdapter extends RecyclerView.Adapter<HotTagAdapter.MyViewHolder> {
    private Context context;
    List<HotTagEntity> tags;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public HotTagAdapter(Context context, List<HotTagEntity> tags, OnItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.tags = tags;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_charge_search_result_item_tag, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.titleView.setText(tags.get(position).name);
        // Selected tags get white text on an orange background, and unselected ones get gray text
        // on white.
        boolean isNormal = !tags.get(position).selected;
        int textColor = context.getResources().getColor(isNormal?R.color.gray_666 : R.color.white);
        int bgColor = context.getResources().getColor(isNormal? R.color.white:R.color.orange_f99358);

        holder.titleView.setTextColor(textColor);
        holder.backgroundView.setBackgroundColor(bgColor);
        // The listener captures the position at bind time, so it only matches the list while items
        // keep their places between rebinds.
        holder.itemView.setOnClickListener(v -> handleItemClick(position, v));
    }

    private void handleItemClick(int position, View v) {
        listener.OnClick(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView iconView;
        private ViewGroup backgroundView;

        /**
         * Looks up the name text and the background container once for each inflated row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            backgroundView = itemView.findViewById(R.id.rl_back);
        }
    }

    public interface OnItemClickListener {
        void OnClick(int Position);
    }
}
