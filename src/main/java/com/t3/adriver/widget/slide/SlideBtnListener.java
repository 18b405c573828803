/*
 * Turns a touch gesture on the switch's button into drag offsets: each move passes the signed
 * distance from the press point to SlideSwitch.moveButton, and release passes the final distance
 * to set. The parent of the content layout is kept from intercepting touches until release.
 */
package com.t3.adriver.widget.slide;

import android.view.MotionEvent;
import android.view.View;

public class SlideBtnListener implements View.OnTouchListener {
    SlideSwitch slideSwitch;
    float downX;

    public SlideBtnListener(SlideSwitch slideSwitch) {
        this.slideSwitch = slideSwitch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                slideSwitch.contentLayout.getParent().requestDisallowInterceptTouchEvent(true);
                slideSwitch.slideButton.setSelected(true);
                // Uses screen-relative x, so the offset stays correct while the button under the
                // finger is being moved.
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                slideSwitch.contentLayout.getParent().requestDisallowInterceptTouchEvent(true);
                slideSwitch.slideButton.setSelected(true);
                int disX = (int) (event.getRawX() - downX);
                slideSwitch.moveButton(disX);
                break;
            case MotionEvent.ACTION_UP:
                slideSwitch.contentLayout.getParent().requestDisallowInterceptTouchEvent(false);
                slideSwitch.slideButton.setSelected(false);
                disX = (int) (event.getRawX() - downX);
                slideSwitch.set(disX);
                break;
        }
        return true;
    }
}
