/*
 * Implements ILoadMoreView with one TextView whose text switches among four fixed Chinese status
 * strings, or is set empty when text is hidden. Sizing and styling wait until the view is attached
 * to a window, because a view's layout params exist only once a parent has added it.
 */
package com.t3.lib.view.refreshview.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.t3.lib.utils.DisplayUtil;

public class SimpleLoadMoreView implements ILoadMoreView {
    TextView tvPullToLoadMore;
    /**
     * Each show method reads this when it is called, so changing it does not redraw the text
     * already shown.
     */
    private boolean hideText;

    public SimpleLoadMoreView(final Context context){
        tvPullToLoadMore = new TextView(context);
        tvPullToLoadMore.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Runs on every attach; the height is 48dp turned into pixels, and the width fills
                // the parent.
                ViewGroup.LayoutParams layoutParams = tvPullToLoadMore.getLayoutParams();
                layoutParams.height = DisplayUtil.dip2px(context,48);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                tvPullToLoadMore.setGravity(Gravity.CENTER);
                tvPullToLoadMore.setLayoutParams(layoutParams);
                tvPullToLoadMore.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }
    @Override
    public View getView() {
        return tvPullToLoadMore;
    }

    @Override
    public void showPullToLoad() {
        // Hidden text becomes an empty string rather than a gone view, so the footer keeps its
        // height.
        String text = hideText?"": "上拉加载更多";
        tvPullToLoadMore.setText(text);
    }

    @Override
    public void showLoading() {
        String text = hideText?"": "加载中...";
        tvPullToLoadMore.setText(text);
    }

    @Override
    public void showLoadComplete() {
        String text =  hideText?"":"加载完成";
        tvPullToLoadMore.setText(text);
    }

    @Override
    public void showNoMore() {
        String text = hideText?"":  "没有更多了";
        tvPullToLoadMore.setText(text);
    }

    @Override
    public void setTextHidden(boolean hide) {
        this.hideText = hide;
    }
}
