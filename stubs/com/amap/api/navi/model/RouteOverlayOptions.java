// Stand-in for the AMap navigation SDK (com.amap.api.navi): the navigation engine is not rebuilt; routes are straight legs through the given points, walked point by point.
package com.amap.api.navi.model;

/** How a navigation view draws its route. */
public class RouteOverlayOptions {
    private int arrowColor;
    private float lineWidth;

    public void setArrowColor(int color) {
        this.arrowColor = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }
}
