/*
 * Lets a RecyclerView select items by dragging a finger across them, and reports each adapter
 * position under the finger to an onSelectListener. Once a move passes the touch slop,
 * onInterceptTouchEvent claims the gesture and onTouchEvent selects the item under each move. When
 * the finger goes past the top or bottom bound, handleAutoScroll scrolls the list on a timer and
 * selects again under the last finger point, so items sliding under a still finger are reported
 * too. reset runs on down, up and cancel; it stops all scrolling and clears that point. Nothing
 * happens until setEnabled(true) is called.
 */
package com.briletia.aui.form.multicalendar.helper;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {
    public static final String TAG = DragSelectTouchListener.class.getSimpleName();

    RecyclerView recyclerView;
    ScrollerCompat scroller;

    /**
     * Upper limit in pixels for one autoScroll step in either direction, so a finger far outside
     * the list still moves it at most 16 px per call.
     */
    private static final int MAX_SCROLL_STEP = 16;
    /**
     * Set while the finger is past the top or bottom bound; while either is set, moves do not
     * select directly and the auto-scroll runnables keep running.
     */
    boolean topScroll, bottomScroll;
    /**
     * Signed pixels per autoScroll call, recomputed on each move from how far the finger is past a
     * bound.
     */
    int scrollAmount;
    private int topBound;// top boundary
    private int bottomBound;// bottom boundary
    /**
     * Height of the bottom auto-scroll strip; on a density-2 screen this is 112 px.
     */
    private int scrollZone // Auto scroll area height = 56dp convert to px
            = (int) (56 * Resources.getSystem().getDisplayMetrics().density);
    Handler handler = new Handler(Looper.getMainLooper());

    private static final int SPEED_DIVISOR = 6;
    private static final int AUTO_SCROLL_DELAY_MS = 1000 / 40;//25ms


    private boolean enabled;
    private boolean dragging = false;
    private float downX, downY;

    /**
     * Last finger point seen outside the bounds; Float.MIN_VALUE in both means there is none, and
     * autoScroll then scrolls without selecting.
     */
    private float lastX = Float.MIN_VALUE, lastY = lastX;
    /**
     * Repeats every 25 ms while either scroll flag is set, and stops rescheduling itself once both
     * flags are cleared.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!topScroll && !bottomScroll) return;
            autoScroll(scrollAmount);
            handler.postDelayed(this, AUTO_SCROLL_DELAY_MS);
        }
    };

   private onSelectListener listener;

    /**
     * reset runs here after the field initializers, so the handler already exists; with no
     * scroller yet, stopScroller does nothing.
     */
    public DragSelectTouchListener() {
        reset();
    }

    public void setSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();

        Log.d(TAG, "RecyclerView--onInterceptTouchEvent:" + MotionEvent.actionToString(event.getAction()));

        // When disabled or the adapter is empty, the listener never intercepts, so the list
        // scrolls normally.
        if (!enabled || view.getAdapter().getItemCount() == 0)
            return false;

        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                reset();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging becomes true only after the finger moves more than the touch slop from
                // the down point on either axis; returning true then sends later events to
                // onTouchEvent.
                if ((Math.abs(downX - event.getX()) > touchSlop || Math.abs(downY - event.getY()) > touchSlop)) {
                    dragging = true;
                } else {
                    dragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }

        //hook recyclerView
        recyclerView = view;

        // Set auto scroll area bounds
        int recyclerViewHeight = recyclerView.getHeight();
        // Top auto-scroll starts only when the finger is more than 20 px above the list's top
        // edge, while bottom auto-scroll starts inside the last scrollZone pixels; for an 800 px
        // list with a 112 px zone, bottomBound is 688.
        topBound = -20;
        bottomBound = recyclerViewHeight - scrollZone;

        return dragging;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
        Log.d(TAG, "RecyclerView-----onTouchEvent: " + MotionEvent.actionToString(event.getAction()));
        if (!enabled) return;

        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_MOVE:
                // While auto-scrolling, autoScroll selects at the stored point, so direct
                // selection is skipped here.
                boolean canSelect = !topScroll && !bottomScroll;
                if (canSelect) {
                    selectAtEvent(view, event);
                }
                handleAutoScroll(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                reset();
                break;
        }
    }


    private void selectAtEvent(RecyclerView view, MotionEvent event) {
        selectAtPoint(view, event.getX(), event.getY());
    }

    private void selectAtPoint(RecyclerView view, float x, float y) {
        // A finger over a gap, or a child with no adapter position, selects nothing; the same
        // position may be reported on many moves in a row.
        View itemView = view.findChildViewUnder(x, y);
        if (itemView != null) {
            final int position = view.getChildAdapterPosition(itemView);
            if (position != RecyclerView.NO_POSITION) {
                selectPosition(position);
            }
        }
    }

    private void selectPosition(int position) {
        if (listener == null) return;
        listener.onSelectPosition(position);
    }

    /**
     * Start the Scroller for the RecyclerView
     */
    public void startScroller() {
        // Before the first intercepted event there is no view to scroll.
        if(recyclerView == null) return;
        initScroller(recyclerView.getContext());
        if (scroller.isFinished()) {
            recyclerView.removeCallbacks(smoothScrollRunnable);

            final int vx = 0;
            final int vy = 5000;
            //start a long linear scroll
            scroller.startScroll(0, scroller.getCurrY(), vx, vy, 100000);
            ViewCompat.postOnAnimation(recyclerView, smoothScrollRunnable);
        }
    }

    private void initScroller(Context context) {
        if (scroller == null)
            scroller = ScrollerCompat.create(context, new LinearInterpolator());
    }

    /**
     * Stop the Scroller for the RecyclerView
     */
    public void stopScroller() {
        // recyclerView is set whenever scroller exists, because startScroller creates the scroller
        // only after checking recyclerView.
        if (scroller != null && !scroller.isFinished()) {
            recyclerView.removeCallbacks(smoothScrollRunnable);
            scroller.abortAnimation();
        }
    }

    Runnable smoothScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules on every animation frame until the scroller finishes or is aborted; it
            // runs alongside autoScrollRunnable, so both call autoScroll while scrolling.
            if (scroller != null && scroller.computeScrollOffset()) {
                Log.d(TAG, "scrollRun called");
                autoScroll(scrollAmount);
                ViewCompat.postOnAnimation(recyclerView, smoothScrollRunnable);
            }
        }
    };

    /**
     * Determines whether to begin or stop scrolling.
     *
     * @param e Event to consider
     */
    private void handleAutoScroll(MotionEvent e) {
        final int y = (int) e.getY();
        if (y < topBound) {
            lastX = e.getX();
            lastY = e.getY();
            // For example, topBound -20 and y -80 give -(60)/6 = -10, so the list scrolls up 10 px
            // per step; integer division gives 0 within 5 px past the bound.
            scrollAmount = -(topBound - y) / SPEED_DIVISOR;//when scrolling upward in the top area is divided by a coefficient value
            // The timer and scroller start only on entering the zone; later moves just update
            // scrollAmount and the stored point.
            if (!topScroll) {
                topScroll = true;
                handler.removeCallbacks(autoScrollRunnable);
                handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY_MS);
                startScroller();
            }
        } else if (y > bottomBound) {
            lastX = e.getX();
            lastY = e.getY();
            // With bottomBound 688, y 748 gives 60/6 = 10 px per step.
            scrollAmount = (y - bottomBound) / SPEED_DIVISOR;//when scrolling downward in the bottom domain is divided by a coefficient value
            if (!bottomScroll) {
                bottomScroll = true;
                handler.removeCallbacks(autoScrollRunnable);
                handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY_MS);
                startScroller();
            }
        } else {
            // Back between the bounds: both drivers stop and the point is forgotten, which also
            // lets onTouchEvent select directly again.
            handler.removeCallbacks(autoScrollRunnable);
            topScroll = false;
            bottomScroll = false;
            lastX = Float.MIN_VALUE;
            lastY = Float.MIN_VALUE;
            stopScroller();
        }
    }

    private void reset() {
        handler.removeCallbacks(autoScrollRunnable);
        topScroll = false;
        bottomScroll = false;
        lastX = Float.MIN_VALUE;
        lastY = Float.MIN_VALUE;
        stopScroller();
    }

    /**
     * Scroll the RecyclerView.
     */
    final void autoScroll(final int dy) {
        // Clamps to ±16: dy 40 scrolls 16, dy -40 scrolls -16, and dy 0 scrolls 0.
        int distance = dy > 0 ? Math.min(dy, MAX_SCROLL_STEP) : Math.max(dy, -MAX_SCROLL_STEP);
        recyclerView.scrollBy(0, distance);
        // After scrolling, selects whatever item has moved under the last finger point.
        if (lastX != Float.MIN_VALUE && lastY != Float.MIN_VALUE) {
            selectAtPoint(recyclerView, lastX, lastY);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Called for each adapter position found under the finger during a drag, repeats included.
     */
    public interface onSelectListener {
        void onSelectPosition(int position);
    }
}
