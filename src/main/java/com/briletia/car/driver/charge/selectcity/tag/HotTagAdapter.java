/*
 * Adapter that draws each HotTagEntity as a grid cell, colours it by its selected flag and reports
 * taps by position only. It never changes selection itself; the owner, such as HotTagView, flips
 * the flags and calls notifyDataSetChanged so the cells are rebound with the new colours.
 */
package com.briletia.car.driver.charge.selectcity.tag;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletia.car.driver.charge.R;

import java.util.List;

public class HotTagAdapter extends RecyclerView.Adapter<HotTagAdapter.MyViewHolder> {
    /**
     * Must be non-null, since getItemCount calls size on it without a check.
     */
    List<HotTagEntity> tags;
    OnItemClickListener listener;
    private Context context;
    private LayoutInflater inflater;

    public HotTagAdapter(Context context, List<HotTagEntity> tags, OnItemClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.tags = tags;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = new MyViewHolder(inflater.inflate(R.layout.item_charge_select_city_tag, parent, false));


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.nameView.setText(tags.get(position).name);
        // Unselected cells get grey text on white, and the selected one gets white text on an
        // orange background. Both branches set both colours, so a recycled holder never keeps its
        // previous styling.
        if (!tags.get(position).selected) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.gray_666));
            holder.backLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.backLayout.setBackgroundColor(context.getResources().getColor(R.color.orange_f99358));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bound position is passed on; the listener looks up the tag itself.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ViewGroup backLayout;
        private ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            // Both views must exist in item_charge_select_city_tag, because onBindViewHolder uses
            // them on every bind.
            nameView = (TextView) view.findViewById(R.id.tv_name);
            backLayout = (ViewGroup) view.findViewById(R.id.rl_back);

        }


    }
}
