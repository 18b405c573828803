/*
 * Keeps currentItem and rebuilds all child rows from the adapter whenever it changes, when the
 * adapter is set, or when the adapter reports new data. Touch drags add up into whole row steps
 * that go through setCurrentItem. That method clamps the index, rebuilds, then tells the
 * listeners. dispatchDraw paints the foreground over the middle child, which always holds the
 * current item.
 */
package com.t3.lib.view.wheel.hh;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.t3.lib.view.wheel.adapter.AbstractWheelAdapter;
import com.t3.lib.view.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel showing VISIBLE_ITEMS rows of its adapter with the current item in the middle.
 * Dragging by one row height moves the current item by one; each change of the current item goes
 * to the changing listeners as (wheel, old, new). The foreground drawable is drawn over the
 * middle row.
 */
public class WheelView extends LinearLayout {
    private static final int VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT = 120;

    private WheelViewAdapter viewAdapter;
    /**
     * setCurrentItem keeps this in 0 to count - 1. With no adapter or no items it is 0.
     */
    private int currentItem = 0;
    private Drawable foreground;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Guards against re-entry: if adapter calls made during a rebuild notify the observer, the
     * nested rebuild returns at once.
     */
    private boolean rebuilding = false;
    private float lastY;
    private float dragDistance;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    /**
     * The old adapter is unregistered first, so its later notifications no longer rebuild this
     * wheel.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerObserver(dataObserver);
        }
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index, clamped to the adapter's items; listeners hear of a real change only.
     */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // With 10 items, 12 becomes 9 and -3 becomes 0. With 0 items, min gives -1 and max lifts
        // it to 0.
        int newItem = Math.max(0, Math.min(index, count - 1));
        // When the item is unchanged the rows are still rebuilt, but listeners are not called.
        if (newItem == currentItem) {
            rebuild();
            return;
        }
        int old = currentItem;
        currentItem = newItem;
        // Rows are rebuilt before the listeners run, so they see the new rows.
        rebuild();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setWheelForeground(int resource) {
        foreground = ContextCompat.getDrawable(getContext(), resource);
        invalidate();
    }

    private void rebuild() {
        if (rebuilding) {
            return;
        }
        rebuilding = true;
        removeAllViews();
        if (viewAdapter != null) {
            if (viewAdapter instanceof AbstractWheelAdapter) {
                ((AbstractWheelAdapter) viewAdapter).setCurrentItem(currentItem);
            }
            // Always adds five rows, from currentItem - 2 to currentItem + 2. For item 0 that is
            // -2 to 2, so indices outside the data are asked for too. If getItem gives null, the
            // empty view fills the slot. If that is null too, a blank row of the default height
            // does. This keeps the current item as child 2.
            for (int i = currentItem - VISIBLE_ITEMS / 2; i <= currentItem + VISIBLE_ITEMS / 2; i++) {
                View item = viewAdapter.getItem(i, null, this);
                if (item == null) {
                    item = viewAdapter.getEmptyView(null, this);
                }
                if (item == null) {
                    item = new View(getContext());
                    item.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DEFAULT_ITEM_HEIGHT));
                }
                addView(item);
            }
        }
        rebuilding = false;
        requestLayout();
        invalidate();
    }

    private int itemHeight() {
        // Before the first layout the middle row's height is 0, so the default 120 is used.
        View middle = getChildAt(VISIBLE_ITEMS / 2);
        return middle != null && middle.getHeight() > 0 ? middle.getHeight() : DEFAULT_ITEM_HEIGHT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragDistance = 0;
                // Stops a scrolling parent from taking the drag once it has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes this positive, which steps to later items.
                dragDistance += lastY - event.getY();
                lastY = event.getY();
                // The cast truncates toward zero, so part of a row is kept for later moves.
                // Example: row height 120 and 250 dragged up gives step 2, leaves 10 and calls
                // setCurrentItem(current + 2).
                int step = (int) (dragDistance / itemHeight());
                if (step != 0) {
                    // The steps are subtracted even when clamping at either end stops the move, so
                    // drag past the ends is used up.
                    dragDistance -= step * itemHeight();
                    setCurrentItem(currentItem + step);
                }
                return true;
            default:
                // Up and cancel are consumed. The drag left over is reset on the next down.
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View middle = getChildAt(VISIBLE_ITEMS / 2);
        if (foreground != null && middle != null) {
            // Bounds span the full width between the middle row's top and bottom. Drawing after
            // super puts the foreground over that row's content.
            foreground.setBounds(0, middle.getTop(), getWidth(), middle.getBottom());
            foreground.draw(canvas);
        }
    }

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }
}
