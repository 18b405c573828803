package com.t3.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.t3.car.driver.base.lib.R;

/**
 * HeadView on a white bar with dark text and icon.
 */
public class HeadViewWhite extends HeadView {
    public HeadViewWhite(Context context) {
        this(context, null);
    }

    public HeadViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lib_view_head_white;
    }
}
