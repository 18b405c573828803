package com.t3.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Compound drawables of text views.
 */
public class TextViewUtil {

    /** Puts the drawable at the right of the text, paddingDp from it; other sides are kept. */
    public static void setDrawableRight(Context context, TextView textView, @DrawableRes int drawableRes, int paddingDp) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3]);
        textView.setCompoundDrawablePadding(DisplayUtil.dp2px(context, paddingDp));
    }
}
