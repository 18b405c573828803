/*
 * A pull-to-refresh header for SmartRefreshLayout that shows an animated GIF, loaded with Glide,
 * centred on a fixed background colour. It ignores the drag, state and colour callbacks. The
 * layout moves it along with the content, and it asks for half a second when a refresh finishes.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.t3.adriver.R;

public class T3ClassicsHeader extends LinearLayout implements RefreshHeader {
    private AppCompatImageView imageView;

    /**
     * 构造函数
     */
    public T3ClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public T3ClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public T3ClassicsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#FF4e556f"));
        imageView = new AppCompatImageView(context);
        // Integer.valueOf makes Glide treat the value as a drawable resource id, and asGif decodes
        // it as an animated GIF into the image view. The image view is added at full width with
        // wrapped height.
        Glide.with(context).load(Integer.valueOf(R.drawable.home_refresh)).asGif().into(imageView);
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Declares no horizontal drag support, and onHorizontalDrag below does nothing in any case.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Translate makes the header move down together with the content rather than being revealed
     * behind it.
     */
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /**
     * Theme colours from the refresh layout are ignored, so the fixed background and GIF stay as
     * they are.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    /**
     * The refresh layout uses the return value as the milliseconds of the finish animation before
     * it closes the header. Here it is 500 whether or not the refresh succeeded.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 500;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
