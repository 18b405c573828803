package com.briletia.car.driver.order.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletia.car.driver.orderlib.R;

/**
 * The slide-to-confirm bar at the bottom of the trip screens: the action text (and, beside it, a
 * price) on a track, and a thumb the driver drags to the right end. Letting go at the end
 * (SLIDE_OVER_RATIO of the way or further) reports onSlideOver once; letting go earlier springs
 * the thumb back. A disabled bar does not move.
 */
public class SlideView extends FrameLayout {

    /**
     * How far along the track the thumb must be let go to count as slid over.
     */
    public static final float SLIDE_OVER_RATIO = 0.9f;

    public interface SlideListener {
        void onSlideOver();
    }

    private final TextView contentView;
    private final TextView priceView;
    private final View thumbView;
    private SlideListener listener;
    private boolean dragging;
    private float downX;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.order_slide_track);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.HORIZONTAL);
        texts.setGravity(Gravity.CENTER);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(16);
        priceView = new TextView(context);
        priceView.setTextColor(Color.WHITE);
        priceView.setTextSize(14);
        texts.addView(contentView);
        texts.addView(priceView);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbView = new View(context);
        thumbView.setBackgroundResource(R.drawable.order_slide_thumb);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(thumbView, new LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setPrice(String price) {
        priceView.setText(price);
    }

    public void setOnSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        thumbView.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
        if (!enabled) {
            reset();
        }
    }

    /**
     * How far the thumb can travel: the track width less the thumb width.
     */
    private float maxOffset() {
        return Math.max(0, getWidth() - thumbView.getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the thumb starts a slide.
                if (event.getX() > thumbView.getRight() + thumbView.getTranslationX()) {
                    return false;
                }
                dragging = true;
                downX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbView.setTranslationX(Math.max(0, Math.min(maxOffset(), event.getX() - downX)));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                float max = maxOffset();
                boolean over = max > 0 && thumbView.getTranslationX() >= max * SLIDE_OVER_RATIO;
                reset();
                if (over && listener != null) {
                    listener.onSlideOver();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                reset();
                return true;
            default:
                return dragging;
        }
    }

    private void reset() {
        thumbView.setTranslationX(0);
    }
}
