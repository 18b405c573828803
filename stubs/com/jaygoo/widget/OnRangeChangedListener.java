/*
 * Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, package com.jaygoo.widget), not
 * served by any registry: the listener of value changes and of touches on a thumb.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
