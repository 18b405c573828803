/*
 * A NestedScrollView with a load-more footer appended to the bottom of its content. On the first
 * measure pass it inflates the footer hidden and adds it as the last child of the scroll view's
 * first child, which must be a ViewGroup. When a drag reaches the bottom, the footer shows the
 * loading text and onLoadMore is scheduled on a handler. Callers then hide the footer, show it
 * again or show the no-more text through the public methods, which do nothing until the footer
 * exists.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.t3.adriver.R;

public class XScrollView extends NestedScrollView {

    private View footerView;
    private TextView hintText;
    /**
     * Set true on the first measure and not reset in this class. It marks that the footer has been
     * added, so addFooter runs from onMeasure only once.
     */
    private boolean loading;
    private XScrollViewListener listener;
    private Handler handler = new Handler();
    /**
     * The delay, in milliseconds, between the last bottom drag event and the onLoadMore call.
     */
    private final int loadDelayMillis = 800;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(false);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The footer is added after super.onMeasure. Adding a child requests a new layout, so the
        // next pass measures the content with the footer in place.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!loading) {
            // 首次測量時添加 Footer
            loading = true;
            addFooter();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The bottom is reached when the content height is no more than scrollY plus the
            // viewport height; content of 2000 px in an 800 px view reaches it at scrollY 1200.
            // The scrollY > 0 check stops content that never scrolled from triggering.
            int scrollY = getScrollY();
            // 判斷是否滑動到底部
            if (scrollY > 0 && (getChildAt(0).getMeasuredHeight() <= scrollY + getHeight())) {
                // 滑到底部，觸發加載更多
                if (footerView != null) {
                    footerView.setVisibility(View.VISIBLE);
                    hintText.setText(getContext().getResources().getString(R.string.loading));
                }
                // Each qualifying move event cancels the pending load and posts it again, so
                // onLoadMore fires once, 800 ms after the last move at the bottom. Passing null
                // clears everything on this handler, which is posted to only here.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(this::triggerLoad, loadDelayMillis);
            }
        }
        // The event still goes to NestedScrollView, so scrolling behaves as usual.
        return super.onTouchEvent(event);
    }

    private void triggerLoad() {
        // 執行加載更多
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void setXScrollViewListener(XScrollViewListener listener) {
        this.listener = listener;
    }

    public interface XScrollViewListener {
        void onLoadMore();
    }

    /**
     * Requires getChildAt(0) to be a ViewGroup. The footer is inserted after that child's existing
     * children, and the footer and hint references point to this new footer.
     */
    public void addFooter() {
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_xscrollview_footer, null);
        footerView.setVisibility(GONE);
        hintText = footerView.findViewById(R.id.hint);
        ViewGroup rootView = (ViewGroup) getChildAt(0);
        rootView.addView(footerView, rootView.getChildCount());  // 將 Footer 添加到內容的底部
    }

    /**
     * true shows the footer with the loading text, and false hides it.
     */
    public void setPullLoadEnable(boolean enable) {
        if (footerView != null) {
            if (enable) {
                footerView.setVisibility(View.VISIBLE);
                hintText.setText(getContext().getResources().getString(R.string.loading));
            } else {
                footerView.setVisibility(GONE);
            }
        }
    }

    public void hideFooter() {
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    /**
     * Shows the footer with the no-more text. Like the other footer methods, it has no effect
     * before the first measure.
     */
    public void showNoMore() {
        if (footerView != null) {
            footerView.setVisibility(VISIBLE);
            hintText.setText(getContext().getResources().getString(R.string.no_more));
        }
    }
}
