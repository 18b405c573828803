/*
 * Binds a list to RecyclerView rows that all inflate the same layout into a SuperViewHolder and
 * are filled by the subclass's convert. The adapter keeps the caller's list object and changes it
 * in place, calling notifyDataSetChanged after each change, so a caller holding the same list sees
 * the edits. Row clicks go to one OnItemClickListener and are resolved against the list when the
 * click happens.
 */
package com.t3.lib.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.t3.lib.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, one layout for every row; subclasses fill a row in convert.
 * The list given is used as is (not copied); replaceAll, addAll and clearData change it and
 * redraw.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    private final List<T> mData;
    private final int mLayoutResId;
    private OnItemClickListener<T> onItemClickListener;

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        mContext = context;
        // A null list becomes an empty new list, so getData never returns null.
        mData = items == null ? new ArrayList<>() : items;
        mLayoutResId = layoutResId;
    }

    public Context getContext() {
        return mContext;
    }

    public int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(mContext, colorRes);
    }

    public List<T> getData() {
        return mData;
    }

    public void replaceAll(List<T> items) {
        // Passing the adapter's own list only redraws; clearing first would empty the source
        // before it is copied back.
        if (items == mData) {
            notifyDataSetChanged();
            return;
        }
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        T item = mData.get(position);
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        // getItemViewType is not overridden here, so convert receives 0 as viewType unless a
        // subclass overrides it.
        convert(holder, getItemViewType(position), position, item);
    }

    private void onItemClick(SuperViewHolder holder, View v) {
        // The position is read when the click happens, not at bind time, so a row moved since
        // binding reports its current index. NO_POSITION, seen while the row's position is not
        // settled, is ignored.
        int position = holder.getAdapterPosition();
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClick(position, v, mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public abstract void convert(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public interface OnItemClickListener<T> {
        void onItemClick(int position, View view, T item);
    }
}
