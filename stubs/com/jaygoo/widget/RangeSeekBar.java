/*
 * Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, package com.jaygoo.widget), not
 * served by any registry: only the members this project calls, plus the XML attributes in
 * res/values/stubs_attrs.xml (rsb_mode single/range, rsb_min, rsb_max, colours and sizes,
 * rsb_indicator_show_mode). It draws a track with one thumb (single) or two (range) and an
 * indicator bubble above a thumb; dragging a thumb moves its value between rsb_min and rsb_max
 * and reports it to the OnRangeChangedListener, as does setProgress.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.t3.adriver.R;

public class RangeSeekBar extends View {

    private static final int SEEKBAR_MODE_SINGLE = 1;
    private static final int SEEKBAR_MODE_RANGE = 2;

    private static final int INDICATOR_SHOW_WHEN_TOUCH = 0;
    private static final int INDICATOR_ALWAYS_HIDE = 1;
    private static final int INDICATOR_ALWAYS_SHOW_AFTER_TOUCH = 2;
    private static final int INDICATOR_ALWAYS_SHOW = 3;

    private int mode = SEEKBAR_MODE_RANGE;
    private float minValue = 0;
    private float maxValue = 100;
    private float leftValue;
    private float rightValue;
    private int progressColor = 0xFF4BD962;
    private int progressDefaultColor = 0xFFD7D7D7;
    private float progressHeight;
    private float thumbSize;
    private int indicatorShowMode = INDICATOR_SHOW_WHEN_TOUCH;
    private int indicatorTextColor = 0xFFFFFFFF;
    private int indicatorBackgroundColor = 0xFF4BD962;
    private String indicatorText;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;
    private boolean touching;
    private boolean touchedOnce;
    private boolean trackingLeft = true;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        progressHeight = 2 * density;
        thumbSize = 26 * density;
        float indicatorTextSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
            mode = ta.getInt(R.styleable.RangeSeekBar_rsb_mode, mode);
            minValue = ta.getFloat(R.styleable.RangeSeekBar_rsb_min, minValue);
            maxValue = ta.getFloat(R.styleable.RangeSeekBar_rsb_max, maxValue);
            progressColor = ta.getColor(R.styleable.RangeSeekBar_rsb_progress_color, progressColor);
            progressDefaultColor = ta.getColor(R.styleable.RangeSeekBar_rsb_progress_default_color, progressDefaultColor);
            progressHeight = ta.getDimension(R.styleable.RangeSeekBar_rsb_progress_height, progressHeight);
            thumbSize = ta.getDimension(R.styleable.RangeSeekBar_rsb_thumb_size, thumbSize);
            indicatorShowMode = ta.getInt(R.styleable.RangeSeekBar_rsb_indicator_show_mode, indicatorShowMode);
            indicatorTextSize = ta.getDimension(R.styleable.RangeSeekBar_rsb_indicator_text_size, indicatorTextSize);
            indicatorTextColor = ta.getColor(R.styleable.RangeSeekBar_rsb_indicator_text_color, indicatorTextColor);
            indicatorBackgroundColor = ta.getColor(R.styleable.RangeSeekBar_rsb_indicator_background_color, indicatorBackgroundColor);
            ta.recycle();
        }
        if (maxValue <= minValue) {
            maxValue = minValue + 1;
        }
        leftValue = minValue;
        rightValue = maxValue;
        textPaint.setTextSize(indicatorTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** The text in the indicator bubble (instead of the value). */
    public void setIndicatorText(String progress) {
        indicatorText = progress;
        invalidate();
    }

    /** Moves the (left) thumb to this value, clamped to the range. */
    public void setProgress(float value) {
        leftValue = clamp(value, minValue, mode == SEEKBAR_MODE_RANGE ? rightValue : maxValue);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private float indicatorHeight() {
        return indicatorShowMode == INDICATOR_ALWAYS_HIDE ? 0 : textPaint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (thumbSize + indicatorHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbSize / 2;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbSize / 2;
    }

    private float xOf(float value) {
        return trackLeft() + (trackRight() - trackLeft()) * (value - minValue) / (maxValue - minValue);
    }

    private float valueAt(float x) {
        float fraction = (x - trackLeft()) / Math.max(1f, trackRight() - trackLeft());
        return minValue + clamp(fraction, 0, 1) * (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + indicatorHeight() + thumbSize / 2;
        float from = mode == SEEKBAR_MODE_RANGE ? xOf(leftValue) : trackLeft();
        float to = mode == SEEKBAR_MODE_RANGE ? xOf(rightValue) : xOf(leftValue);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressDefaultColor);
        canvas.drawRoundRect(new RectF(trackLeft(), cy - progressHeight / 2, trackRight(), cy + progressHeight / 2),
                progressHeight / 2, progressHeight / 2, paint);
        paint.setColor(progressColor);
        canvas.drawRect(from, cy - progressHeight / 2, to, cy + progressHeight / 2, paint);
        drawThumb(canvas, xOf(leftValue), cy, leftValue, trackingLeft);
        if (mode == SEEKBAR_MODE_RANGE) {
            drawThumb(canvas, xOf(rightValue), cy, rightValue, !trackingLeft);
        }
    }

    /**
     * Thumbs are always drawn as a white disc with a grey outline. The library can draw them from
     * a drawable given by rsb_thumb_drawable, which this stub does not read.
     */
    private void drawThumb(Canvas canvas, float cx, float cy, float value, boolean current) {
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, thumbSize / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(progressDefaultColor);
        canvas.drawCircle(cx, cy, thumbSize / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        boolean show = indicatorShowMode == INDICATOR_ALWAYS_SHOW
                || (indicatorShowMode == INDICATOR_SHOW_WHEN_TOUCH && touching && current)
                || (indicatorShowMode == INDICATOR_ALWAYS_SHOW_AFTER_TOUCH && touchedOnce && current);
        if (!show) {
            return;
        }
        String text = current && indicatorText != null ? indicatorText : String.valueOf((int) value);
        float textWidth = textPaint.measureText(text);
        float h = indicatorHeight();
        float top = cy - thumbSize / 2 - h;
        RectF bubble = new RectF(cx - textWidth / 2 - h / 4, top, cx + textWidth / 2 + h / 4, top + h * 0.8f);
        paint.setColor(indicatorBackgroundColor);
        canvas.drawRoundRect(bubble, h / 5, h / 5, paint);
        textPaint.setColor(indicatorTextColor);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, bubble.centerX(), bubble.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                trackingLeft = mode != SEEKBAR_MODE_RANGE
                        || Math.abs(event.getX() - xOf(leftValue)) <= Math.abs(event.getX() - xOf(rightValue));
                touching = true;
                touchedOnce = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, trackingLeft);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                touching = false;
                invalidate();
                if (listener != null) {
                    listener.onStopTrackingTouch(this, trackingLeft);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Values move continuously, with no snapping to steps and no minimum gap kept between the two
     * thumbs, which may meet. The library can snap to rsb_steps and keep the thumbs
     * rsb_min_interval apart.
     */
    private void moveTo(float x) {
        float value = valueAt(x);
        if (trackingLeft) {
            leftValue = mode == SEEKBAR_MODE_RANGE ? Math.min(value, rightValue) : value;
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
