/*
 * Treats a touch on the switch's track as a tap: the view-relative x of the press is kept and, on
 * release, passed to SlideSwitch.onClickAt, wherever the finger went in between. The parent of the
 * content layout cannot intercept until release.
 */
package com.t3.adriver.widget.slide;

import android.view.MotionEvent;
import android.view.View;

public class SlideLayoutListener implements View.OnTouchListener {
    SlideSwitch slideSwitch;
    float downX;

    public SlideLayoutListener(SlideSwitch slideSwitch) {
        this.slideSwitch = slideSwitch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                slideSwitch.contentLayout.getParent().requestDisallowInterceptTouchEvent(true);
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                slideSwitch.contentLayout.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                slideSwitch.contentLayout.getParent().requestDisallowInterceptTouchEvent(false);
                slideSwitch.onClickAt((int) downX);
                break;
        }
        // Returning true claims the gesture, so move and up events keep arriving.
        return true;
    }
}
