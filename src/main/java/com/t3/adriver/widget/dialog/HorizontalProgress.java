package com.t3.adriver.widget.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The current value shown above a horizontal progress bar: the text follows the bar's progress
 * point along the width (progress and max are the bar's scaled ints, the value the shown figure).
 */
public class HorizontalProgress extends AppCompatTextView {

    private int progress;
    private int max;
    private double currentValue;

    public HorizontalProgress(Context context) {
        this(context, null);
    }

    public HorizontalProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
        setText(String.valueOf(currentValue));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        requestLayout();
    }

    public void setMax(int max) {
        this.max = max;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Shifts the text to the progress point, keeping it inside the view.
        int width = right - left;
        float textWidth = getPaint().measureText(getText().toString());
        float ratio = max <= 0 ? 0f : Math.min(1f, Math.max(0f, progress / (float) max));
        int pad = (int) Math.max(0, Math.min(width - textWidth, width * ratio - textWidth / 2));
        if (getPaddingLeft() != pad) {
            setPadding(pad, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }
}
