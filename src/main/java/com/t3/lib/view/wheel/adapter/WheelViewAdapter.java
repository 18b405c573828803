package com.t3.lib.view.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies item views to a wheel; returned views may be null, e.g. for out-of-range indexes.
 */
public interface WheelViewAdapter {
    /**
     * 根据下标获取view
     * @param index       item index
     * @param convertView the old view to reuse if possible
     * @param parent      the parent that this view will eventually be attached to
     * @return
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取空view
     * @param convertView
     * @param parent
     * @return
     */
    View getEmptyView(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerObserver(DataSetObserver)}.
     * @param observer the object to unregister.
     */
    void unregisterObserver(DataSetObserver observer);

    /**
     * @return size
     */
    int getItemsCount();
}
