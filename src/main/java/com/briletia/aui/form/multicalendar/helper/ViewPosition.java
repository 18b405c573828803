/*
 * Serializable plain holder for a view's local position, raw screen position, height and width,
 * with a toString that lists all six fields.
 */
package com.briletia.aui.form.multicalendar.helper;

import java.io.Serializable;

public class ViewPosition implements Serializable {
    public float x;
    public float y;
    public float rawX;
    public float rawY;
    public float height;
    public float width;

    @Override
    public String toString() {
        return "ViewPosition{" +
                "x=" + x +
                ", y=" + y +
                ", rawX=" + rawX +
                ", rawY=" + rawY +
                ", height=" + height +
                ", width=" + width +
                '}';
    }
}
