/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any
 * registry: only the members this project uses. The look shared by the classic header and footer: an
 * arrow (or a spinning progress image) beside a title that follows the state.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout implements RefreshInternal {

    protected final TextView mTitleText;
    protected final ImageView mArrowView;
    protected final ImageView mProgressView;
    protected Drawable mProgressDrawable;
    protected int mFinishDuration = 500;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(0, pad, 0, pad);
        setMinimumHeight(dp(60));
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(new ArrowDrawable());
        mProgressView = new ImageView(context);
        // Until setProgressResource is called, the progress image is the same arrow drawable spun
        // in place, whereas the library draws its own spinner image.
        mProgressView.setImageDrawable(new ArrowDrawable());
        mProgressView.setVisibility(GONE);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        int size = dp(20);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = dp(20);
        addView(mArrowView, lp);
        addView(mProgressView, new LayoutParams(lp));
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The image spun while refreshing or loading. */
    public T setProgressResource(int resId) {
        mProgressDrawable = ContextCompat.getDrawable(getContext(), resId);
        mProgressView.setImageDrawable(mProgressDrawable);
        return (T) this;
    }

    /** Size (dp) of the arrow and progress images. */
    public T setDrawableSize(float dp) {
        int size = dp(dp);
        for (View v : new View[]{mArrowView, mProgressView}) {
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            lp.width = size;
            lp.height = size;
            v.setLayoutParams(lp);
        }
        return (T) this;
    }

    protected void showProgress(boolean show) {
        if (show) {
            mArrowView.setVisibility(GONE);
            mProgressView.setVisibility(VISIBLE);
            RotateAnimation spin = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(1000);
            spin.setRepeatCount(Animation.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
            mProgressView.startAnimation(spin);
        } else {
            mProgressView.clearAnimation();
            mProgressView.setVisibility(GONE);
        }
    }

    protected void pointArrow(boolean up, boolean visible) {
        mArrowView.setVisibility(visible ? VISIBLE : GONE);
        // In this stub the arrow turns to its new angle at once, whereas the library animates the
        // turn.
        mArrowView.setRotation(up ? 180 : 0);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /** colors[0] is the background, colors[1] (if given) the text and arrow colour. */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            // Here colors[1] recolours only the text and arrow, not the progress image, whereas
            // the library tints the progress image along with them.
            mTitleText.setTextColor(colors[1]);
            ((ArrowDrawable) mArrowView.getDrawable()).paint.setColor(colors[1]);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        showProgress(true);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        showProgress(false);
        return mFinishDuration;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /** A plain downward arrow. */
    static class ArrowDrawable extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ArrowDrawable() {
            paint.setColor(0xff666666);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float w = getBounds().width(), h = getBounds().height();
            paint.setStrokeWidth(Math.max(2f, w / 10f));
            Path p = new Path();
            p.moveTo(w / 2, h * 0.1f);
            p.lineTo(w / 2, h * 0.9f);
            p.moveTo(w * 0.2f, h * 0.6f);
            p.lineTo(w / 2, h * 0.9f);
            p.lineTo(w * 0.8f, h * 0.6f);
            canvas.save();
            canvas.translate(getBounds().left, getBounds().top);
            canvas.drawPath(p, paint);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
