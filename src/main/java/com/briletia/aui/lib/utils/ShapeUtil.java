/*
 * Static helpers that each build one new GradientDrawable: a filled rectangle with a uniform or
 * per-corner radius, optionally stroked, or a stroked circle with a fixed size.
 */
package com.briletia.aui.lib.utils;

import android.graphics.drawable.GradientDrawable;

public class ShapeUtil {

    /**
     * The int radius applies to all four corners; 0 gives square corners.
     */
    public static GradientDrawable createRoundRect(int solidColor, int cornerRadius){
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(solidColor);
        shape.setCornerRadius(cornerRadius);
        return shape;
    }

    public static GradientDrawable createRoundRectWithStroke(int solidColor, int cornerRadius, int strokeWidth, int strokeColor){
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(solidColor);
        shape.setCornerRadius(cornerRadius);
        shape.setStroke(strokeWidth, strokeColor);
        return shape;
    }

    /**
     * cornerRadii replaces a single radius; GradientDrawable expects eight values, an x/y pair for
     * each corner.
     */
    public static GradientDrawable createRadiiWithStroke(int solidColor, float[] cornerRadii, int strokeWidth, int strokeColor){
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(solidColor);
        shape.setCornerRadii(cornerRadii);
        shape.setStroke(strokeWidth, strokeColor);
        return shape;
    }

    public static GradientDrawable createCircle(int solidColor, int diameter, int strokeWidth, int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // An OVAL with equal width and height gives a circle whose intrinsic size in pixels is the
        // diameter.
        shape.setSize(diameter, diameter);//设置大小
        shape.setColor(solidColor);
        shape.setStroke(strokeWidth, strokeColor);
        return shape;
    }
}
