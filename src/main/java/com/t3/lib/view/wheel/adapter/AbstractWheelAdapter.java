/*
 * Base for wheel adapters. It keeps a lazily created list of DataSetObserver callbacks and the
 * index of the current item, and tells every observer when that index is set. getEmptyView returns
 * null here, for subclasses to override.
 */
package com.t3.lib.view.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * Abstract wheel adapter provides common functionality for adapters
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {

    /**
     * Subclasses read this to decide whether the item at currentItem gets distinct styling.
     */
    protected boolean highlightCurrent = true;
    /**
     * Observers
     */
    private List<DataSetObserver> observers;

    protected int currentItem;

    /**
     * 设置当前item
     *
     * @param index
     */
    public void setCurrentItem(int index) {
        currentItem = index;
        // Observers are told on every call, even when the index is unchanged.
        notifyChanged();
    }

    @Override
    public void registerObserver(DataSetObserver observer) {
        // Created on first registration; until then, notify and unregister do nothing.
        if (observers == null)
            observers = new LinkedList<DataSetObserver>();

        observers.add(observer);
    }

    @Override
    public void unregisterObserver(DataSetObserver observer) {
        if (observers != null)
            observers.remove(observer);
    }

    /**
     * Notifies observers about data changing
     */
    protected void notifyChanged() {
        if (observers != null)
            for (DataSetObserver observer : observers)
                observer.onChanged();
    }

    /**
     * Notifies observers about invalidating data
     */
    protected void notifyInvalidated() {
        if (observers != null)
            for (DataSetObserver observer : observers)
                observer.onInvalidated();
    }


    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return null;
    }
}
