/*
 * A text view that puts font icons on any of its four sides from XML attributes. With attributes,
 * applyIcons reads an icon name, a colour and a pixel size for each side and builds each named
 * icon through createIcon as an IconicsDrawable. It installs them as compound drawables, and a
 * side whose icon name is empty keeps the drawable it already had. When built from code alone, no
 * icons are applied.
 */
package com.t3.adriver.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.mikepenz.iconics.IconicsDrawable;
import com.t3.adriver.R;

public class TextViewPlus extends AppCompatTextView {
    int state_pressed = android.R.attr.state_pressed;
    int state_selected = android.R.attr.state_selected;

    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIcons(context, attrs, 0);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyIcons(context, attrs, defStyleAttr);
    }


    @SuppressLint("Recycle")
    private void applyIcons(Context context, AttributeSet attrs, int defStyleAttr) {
        // The numeric indexes below are positions in the generated R.styleable.AllDerectionIcon
        // array, and each side uses one colour, one icon-name and one size index. They must follow
        // that array's order, so changing the declared attributes can shift them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AllDerectionIcon, defStyleAttr, 0);
        if (a == null) return;
        // The array starts from the current drawables in left, top, right, bottom order, so sides
        // without an icon attribute keep what was already set.
        Drawable[] compoundDrawables = getCompoundDrawables();

        String leftIcon = a.getString(5);
        if (!TextUtils.isEmpty(leftIcon)) {
            compoundDrawables[0] = createIcon(context, leftIcon,
                    a.getColor(4, 0),
                    a.getDimensionPixelSize(6, -1));
        }

        String topIcon = a.getString(11);
        if (!TextUtils.isEmpty(topIcon)) {
            compoundDrawables[1] = createIcon(context, topIcon,
                    a.getColor(10, 0),
                    a.getDimensionPixelSize(12, -1));
        }

        String rightIcon = a.getString(8);
        if (!TextUtils.isEmpty(rightIcon)) {
            compoundDrawables[2] = createIcon(context, rightIcon,
                    a.getColor(7, 0),
                    a.getDimensionPixelSize(9, -1));
        }

        String bottomIcon = a.getString(1);
        if (!TextUtils.isEmpty(bottomIcon)) {
            compoundDrawables[3] = createIcon(context, bottomIcon,
                    a.getColor(0, 0),
                    a.getDimensionPixelSize(2, -1));
        }

        // The TypedArray is recycled only after every value has been read, just before the
        // drawables are installed.
        a.recycle();
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    private Drawable createIcon(Context context, String icon, int color, int size) {
        IconicsDrawable iconicsDrawable = new IconicsDrawable(context, icon);
        // 0 and -1 are the defaults used when the attribute is absent, and they mean keeping the
        // library's own colour or size. A colour of exactly 0 therefore cannot be requested.
        if (color != 0) iconicsDrawable.color(color);
        if (size != -1) iconicsDrawable.sizePx(size);
        return iconicsDrawable;
    }
}
