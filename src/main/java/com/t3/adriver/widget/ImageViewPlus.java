/*
 * Image view that can replace its source with an icon-font drawable whose color and glyph follow
 * the view's pressed and selected states. init reads the icon attributes, and when both an icon
 * name and a size are given it builds a StateListDrawable through createStateDrawable. Otherwise
 * it keeps the drawable already set from the src attribute.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.mikepenz.iconics.IconicsDrawable;
import com.t3.adriver.R;

public class ImageViewPlus extends AppCompatImageView {
    private int pressedState = android.R.attr.state_pressed;
    private int selectedState = android.R.attr.state_selected;

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ImageViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Indices used: 0 is the normal color, 1 the pressed color, 2 the selected color, 3 the
        // icon text, 4 the selected icon text and 5 the size. A color of 0 is treated as unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconPlus, defStyleAttr, 0);
        if (typedArray == null) {
            return;
        }

        Drawable srcDrawable = getDrawable();

        int pressedColor = typedArray.getColor(1, 0);
        int selectedColor = typedArray.getColor(2, 0);
        int normalColor = typedArray.getColor(0, 0);

        String iconText = typedArray.getString(3);
        // A value of -1 marks a missing size, so icon text without a size, or a size without icon
        // text, leaves the original drawable in place.
        int selectedSize = typedArray.getDimensionPixelSize(5, -1);
        String selectedIconText = typedArray.getString(4);

        if (!TextUtils.isEmpty(iconText) && selectedSize != -1) {
            Drawable drawable = createStateDrawable(context, iconText, normalColor, selectedSize, pressedColor, selectedColor, selectedIconText);
            setImageDrawable(drawable);
        } else {
            setImageDrawable(srcDrawable);
        }
    }

    private Drawable createStateDrawable(Context context, String iconText,
                                         int normalColor, int selectedSize,
                                         int pressedColor, int selectedColor,
                                         String selectedIconText) {
        // StateListDrawable uses the first entry whose states match, so entries are added from
        // most specific to the catch-all. A view that is both selected and pressed shows the
        // selected icon, and the empty state array added last matches every state.
        StateListDrawable stateListDrawable = new StateListDrawable();

        // A separate selected glyph wins and falls back to the normal color when no selected color
        // is set. Without a separate glyph, a selected entry is added only if a selected color
        // exists, and it reuses the normal glyph.
        if (!TextUtils.isEmpty(selectedIconText)) {
            IconicsDrawable selectedDrawable = new IconicsDrawable(context, selectedIconText);
            selectedDrawable.color(selectedColor == 0 ? normalColor : selectedColor);
            selectedDrawable.sizePx(selectedSize);
            stateListDrawable.addState(new int[]{selectedState}, selectedDrawable);
        } else if (selectedColor != 0) {
            IconicsDrawable selectedDrawable = new IconicsDrawable(context, iconText);
            selectedDrawable.color(selectedColor);
            selectedDrawable.sizePx(selectedSize);
            stateListDrawable.addState(new int[]{selectedState}, selectedDrawable);
        }

        // The pressed entry exists only when a pressed color is set; otherwise pressing shows the
        // normal drawable.
        if (pressedColor != 0) {
            IconicsDrawable pressedDrawable = new IconicsDrawable(context, iconText);
            if (pressedColor != 0) {
                pressedDrawable.color(pressedColor);
            }
            if (selectedSize != -1) {
                pressedDrawable.sizePx(selectedSize);
            }
            stateListDrawable.addState(new int[] {pressedState}, pressedDrawable);
        }

        // The normal entry is always added, so the result holds between one and three entries.
        IconicsDrawable normalDrawable = new IconicsDrawable(context, iconText);
        if (normalColor != 0) {
            normalDrawable.color(normalColor);
        }
        if (selectedSize != -1) {
            normalDrawable.sizePx(selectedSize);
        }
        stateListDrawable.addState(new int[0], normalDrawable);

        return stateListDrawable;
    }
}
