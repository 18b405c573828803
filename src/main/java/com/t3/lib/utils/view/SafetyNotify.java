package com.t3.lib.utils.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.t3.lib.utils.DisplayUtil;

/**
 * A safety reminder banner across the top of the screen. It goes away when tapped or after
 * SHOW_MILLIS.
 */
public class SafetyNotify extends PopupWindow {

    public static final long SHOW_MILLIS = 8000;

    private final TextView contentView;

    public SafetyNotify(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView = new TextView(activity);
        int padding = DisplayUtil.dp2px(activity, 16f);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setBackgroundColor(0xE6333333);
        contentView.setOnClickListener(v -> dismiss());
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        setFocusable(false);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        contentView.postDelayed(this::dismiss, SHOW_MILLIS);
    }
}
