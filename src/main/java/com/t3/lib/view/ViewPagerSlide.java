/*
 * Both touch handlers return false without calling ViewPager while slide is false. Because of
 * this, the pager never takes a drag from its pages and never consumes one itself, while its
 * children still get their touches.
 */
package com.t3.lib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages change only through setCurrentItem: swiping is off.
 */
public class ViewPagerSlide extends ViewPager {
    private boolean slide = false;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while slide is false ViewPager's own drag tracking never runs.
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide && super.onTouchEvent(ev);
    }
}
