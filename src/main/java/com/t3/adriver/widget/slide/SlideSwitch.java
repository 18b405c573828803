package com.t3.adriver.widget.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A switch whose knob is dragged (SlideBtnListener) or whose track is tapped (SlideLayoutListener).
 * A drag past half the track, or a tap on the other half, flips the state.
 */
public class SlideSwitch extends FrameLayout {

    public interface OnSwitchChangedListener {
        void onSwitchChanged(SlideSwitch view, boolean isOpen);
    }

    FrameLayout contentLayout;
    View slideButton;
    private boolean isOpen;
    private OnSwitchChangedListener listener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentLayout = new FrameLayout(context);
        contentLayout.setBackgroundColor(0xFFCCCCCC);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        slideButton = new View(context);
        slideButton.setBackgroundColor(0xFFFFFFFF);
        contentLayout.addView(slideButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        contentLayout.setOnTouchListener(new SlideLayoutListener(this));
        slideButton.setOnTouchListener(new SlideBtnListener(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        slideButton.getLayoutParams().width = w / 2;
        // This runs in this view's layout, before the children's: a request now would be dropped,
        // so the knob takes its new width on the next pass.
        post(slideButton::requestLayout);
    }

    /** Places the knob once the children are laid out, when range() knows their widths. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveButton(0);
    }

    private int range() {
        return Math.max(0, contentLayout.getWidth() - slideButton.getWidth());
    }

    /** Follows a drag of disX pixels from the knob's resting place. */
    void moveButton(int disX) {
        int start = isOpen ? range() : 0;
        slideButton.setTranslationX(Math.max(0, Math.min(range(), start + disX)));
    }

    /** Ends a drag of disX pixels: past half the track the state flips. */
    void set(int disX) {
        int start = isOpen ? range() : 0;
        int end = Math.max(0, Math.min(range(), start + disX));
        setOpen(end > range() / 2);
    }

    /** A tap at x on the track: the right half opens, the left half closes. */
    void onClickAt(int x) {
        setOpen(x > contentLayout.getWidth() / 2);
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        boolean changed = open != isOpen;
        isOpen = open;
        contentLayout.setBackgroundColor(open ? 0xFF2F80ED : 0xFFCCCCCC);
        moveButton(0);
        if (changed && listener != null) {
            listener.onSwitchChanged(this, open);
        }
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }
}
