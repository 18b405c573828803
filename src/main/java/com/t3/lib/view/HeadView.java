/*
 * Inflates the layout from getLayoutId into this RelativeLayout, then looks up the left, title and
 * right views by id and applies the hv_title, hv_rightText and hv_showLeft attributes. The left
 * view's click goes to onDefaultLeftClick until setOnLeftClickListener replaces it. The right
 * view's click goes through onRightClick to whatever OnRightClickListener is set at the time of
 * the tap.
 */
package com.t3.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

/**
 * Title bar: a back button on the left, a title in the middle and an optional text button on the
 * right. Without a left listener the back button finishes the hosting Activity.
 */
public class HeadView extends RelativeLayout {
    protected View leftView;
    protected TextView titleView;
    protected TextView rightTextView;
    private OnRightClickListener onRightClickListener;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId runs inside the constructor, before a subclass's own fields are set, so an
        // override must return a fixed id; that layout must contain all three ids used below.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        leftView = findViewById(R.id.lib_head_left);
        titleView = findViewById(R.id.lib_head_title);
        rightTextView = findViewById(R.id.lib_head_right);
        // A view keeps a single click listener, so setOnLeftClickListener overwrites this default
        // instead of adding to it.
        leftView.setOnClickListener(this::onDefaultLeftClick);
        rightTextView.setOnClickListener(this::onRightClick);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        setTitle(a.getString(R.styleable.HeadView_hv_title));
        String rightText = a.getString(R.styleable.HeadView_hv_rightText);
        setRightTxt(rightText);
        // The right text is shown only when hv_rightText is given; when it is absent, getString
        // returns null and the view is GONE.
        setRightTxtVisibility(rightText != null);
        // The left view is shown unless hv_showLeft is set to false.
        setLeftVisibility(a.getBoolean(R.styleable.HeadView_hv_showLeft, true));
        a.recycle();
    }

    protected int getLayoutId() {
        return R.layout.lib_view_head;
    }

    private void onDefaultLeftClick(View v) {
        // A context that only wraps an Activity fails this check, so the tap then does nothing.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    private void onRightClick(View v) {
        if (onRightClickListener != null) {
            onRightClickListener.onRightClickListener(v);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public TextView getTextTitle() {
        return titleView;
    }

    public void setRightTxt(String text) {
        rightTextView.setText(text);
    }

    public void setRightTxt(@StringRes int text) {
        rightTextView.setText(text);
    }

    public void setRightTxtVisibility(boolean visible) {
        rightTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setLeftVisibility(boolean visible) {
        // INVISIBLE keeps the left view's space in the layout, while the right text uses GONE.
        leftView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Replaces the default back action. */
    public void setOnLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        onRightClickListener = listener;
    }

    public interface OnRightClickListener {
        void onRightClickListener(View rightView);
    }
}
