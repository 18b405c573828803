package com.amap.sctx.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/** The car marker's info window: the remaining distance and time of the route. */
public class SCTXInfoWindow extends LinearLayout {
    private final TextView text;

    public SCTXInfoWindow(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        text = new TextView(context);
        text.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        text.setGravity(Gravity.CENTER);
        addView(text);
    }

    /** Distance in metres (shown in km from 1000 m) and time in minutes; the third value is not shown. */
    public void updateInfo(int distance, long minutes, float extra) {
        String d = distance >= 1000
                ? String.format(Locale.CHINA, "%.1f公里", distance / 1000.0)
                : distance + "米";
        text.setText("剩余" + d + " 约" + minutes + "分钟");
    }

    public CharSequence getText() {
        return text.getText();
    }
}
