/*
 * Text view that ignores a tap ending within one second of the last accepted tap.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoDoubleClickTextView extends AppCompatTextView {
    private long lastClickTime;

    public NoDoubleClickTextView(Context context) {
        super(context);
    }

    public NoDoubleClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDoubleClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked. A rejected UP is passed to the parent class as ACTION_CANCEL,
        // so its press state clears without firing a click, and the action is then restored.
        // lastClickTime moves only on accepted taps: UP events at 5000, 5600 and 6100 ms are
        // accepted, rejected (600 ms gap) and accepted (1100 ms gap).
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long curClickTime = System.currentTimeMillis();        // 再点击时间
            // 比较两次点击事件
            if (curClickTime - lastClickTime < 1000) {
                event.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(event);
                event.setAction(MotionEvent.ACTION_UP);
                return true;
            } else {
                lastClickTime = curClickTime;
            }
        }
        return super.onTouchEvent(event);
    }
}
