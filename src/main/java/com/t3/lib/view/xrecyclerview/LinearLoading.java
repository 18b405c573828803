/*
 * Draws five rounded vertical bars and animates each bar's height in a staggered wave as a loading
 * indicator. startAnimation shows the view and starts one repeating animator per bar. Each update
 * writes its bar's factor into scales and requests a redraw, and onDraw reads those factors.
 * stopAnimation cancels and discards the animators and hides the view, while detaching only
 * cancels them so that reattaching can restart them.
 */
package com.t3.lib.view.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 *
 * 各种条的加载样式
 */

public class LinearLoading extends View
{
    private static final float DEFAULT_SCALE = 1F;
    //动画开始时delay时间
    private int[] animationDelays = new int[]{100, 200, 300, 400, 500};
    /**
     * Vertical scale per bar, written by the animators and read by onDraw; its indexes match
     * animationDelays.
     */
    float[] scales = new float[]{DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE};
    private ArrayList<ValueAnimator> animators = new ArrayList<>();

    private Paint paint = new Paint();

    public LinearLoading(Context context) {
        this(context, null);
    }

    public LinearLoading(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#6B7886"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is split into 11 units, and bars fill units 1, 3, 5, 7 and 9. The division is
        // on ints, so a 115-pixel view gets 10-pixel units and bar 0 is centred at 15.
        float width = getWidth() / 11;
        float mHalfHeight = getHeight()/2;
        for(int i = 0; i < 5; i++) {
            canvas.save();
            canvas.translate((i * 2 + 2) * width - width/2 , mHalfHeight);
            canvas.scale(1, scales[i]);
            // Each bar is one unit wide and 80% of the view height before scaling, centred on the
            // translated origin so the scale shrinks it toward the middle.
            canvas.drawRoundRect(new RectF(- width / 2, -getHeight() / 2.5f , width / 2, getHeight() / 2.5f), 5f, 5f, paint);
            canvas.restore();
        }
    }

    public void startAnimation(){
        //判断当前显示状态
        if(getVisibility() == View.VISIBLE){
            return;
        }
        setVisibility(View.VISIBLE);
        for(int i = 0; i < 5; i++) {
            final int index = i;
            // Each cycle shrinks the bar to 40% of its height and back over one second, repeating
            // until cancelled.
            ValueAnimator animator = ValueAnimator.ofFloat(DEFAULT_SCALE, 0.4f, 1f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(animationDelays[index]);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float scale = (float) animation.getAnimatedValue();
                    scales[index] = scale;
                    postInvalidate();
                }
            });
            animator.start();
            animators.add(animator);
        }
    }

    public void stopAnimation(){
        for(ValueAnimator animator : animators){
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animators.clear();
        setVisibility(View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the kept animators after reattachment, only while the indicator is still shown.
        if(getVisibility() == View.VISIBLE){
            for(ValueAnimator animator : animators){
                if(!animator.isStarted()){
                    animator.start();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for(ValueAnimator animator : animators){
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
