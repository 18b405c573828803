/*
 * Draws a rounded rectangle or a circle with a blurred, offset shadow and sets it as a view's
 * background. The static apply methods fill a Builder with sizes, colors and offsets
 * (applyHexShadow converts all sizes from dp first), build the drawable, switch the view to a
 * software layer and set the drawable. setBounds shrinks the shape inward by the shadow radius and
 * shifts it against the offset, so the blur stays inside the view. draw then paints the shadow
 * pass and the fill pass over that same shape, so setBounds must run before draw.
 */
package com.t3.lib.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.t3.lib.base.app.BaseApp;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 实现阴影的 Drawable
 */
public class ShadowDrawableUtil extends Drawable {
    /**
     * 设置为矩形背景
     */
    public final static int SHAPE_RECT = 1;
    /**
     * 设置为圆形背景
     */
    public final static int SHAPE_OVAL = 2;

    /**
     * Transparent paint carrying the shadow layer, so only the blurred shadow shows from this
     * pass.
     */
    private Paint shadowPaint;
    private Paint fillPaint;
    private int shape;
    /**
     * With one entry the fill is a solid color, with several it is a horizontal gradient, and with
     * null the fill paint keeps its defaults.
     */
    private int[] colors;
    private int radius;
    /**
     * Used both as blur radius and as the inset from each edge, in px.
     */
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;
    /**
     * Set only in setBounds; draw dereferences it.
     */
    private RectF bounds;

    private ShadowDrawableUtil(int shape, int[] colors, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        this.shape = shape;
        this.colors = colors;
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        shadowDx = dx;
        shadowDy = dy;
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        // The shadow layer is fixed at construction; no setter changes it afterwards.
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Example: bounds 0,0,100,100 with shadowRadius 18, dx 0 and dy 4 give 18,14,82,78, moving
        // the shape up so the downward shadow fits.
        bounds = new RectF(left + shadowRadius - shadowDx, top + shadowRadius - shadowDy, right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                // Both gradient endpoints share one y, so the gradient runs horizontally from the
                // left edge to the right edge; a new shader is built on every draw.
                Shader mShader = new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP);
                fillPaint.setShader(mShader);
            }
        }
        // Any shape value other than SHAPE_RECT draws a circle.
        if (shape == SHAPE_RECT)
        {
            // The shadow goes first and the fill is drawn over it, covering the shadow beneath the
            // shape.
            canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        }
        else
        {
            // The circle's diameter is the smaller of the width and height, centered in the inset
            // bounds.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter reach only the shadow paint; the fill is unaffected.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the blurred shadow blends with what lies beneath.
        return PixelFormat.TRANSLUCENT;
    }

    /*------------------setting root view background------------------*/
    /**
     * 设置根布局背景
     * @param view view,设置的View
     * @param drawable drawable
     */
    public static void setShadowBackground(View view, Drawable drawable){
        // The software layer lets the paint's shadow layer render for these shapes.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    /*------------------setting root view attributes------------------*/

    /**
     * 设置指定View的阴影效果
     * @param view view,设置的View
     * @param radius radius,阴影背景矩形圆角半径
     * @param shadowColor shadowColor,阴影颜色
     * @param shadowRadius shadowRadius,阴影大小
     * @param dx dx,阴影水平平移值(左-/右+)
     * @param dy dy,阴影垂直平移值(上-/下+)
     */
    public static void applyShadow(View view, int radius, int shadowColor,int shadowRadius, int dx, int dy){
        // The shape stays SHAPE_RECT and the fill stays the Builder's default single color.
        ShadowDrawableUtil shadowDrawableUtil = new Builder()
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setDx(dx)
                .setDy(dy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        ViewCompat.setBackground(view,shadowDrawableUtil);
    }

    /**
     * Sizes and offsets are taken as px here, unlike applyHexShadow.
     */
    public static void applyColorShadow(View view, int color, int radius, int shadowColor,int shadowRadius, int dx, int dy){
        ShadowDrawableUtil shadowDrawableUtil = new Builder()
                .setColor(color)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setDx(dx)
                .setDy(dy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        ViewCompat.setBackground(view,shadowDrawableUtil);
    }

    /**
     * White fill, 4 dp corners, 6 dp blur and a 2 dp downward offset, all converted to px.
     */
    public static void applyDefaultShadow(View view){
        applyColorShadow(view, Color.parseColor("#FFFFFF"),
                dpToPx(4),
                Color.parseColor("#14383E4F"),
                dpToPx(6),
                0,
                dpToPx(2));
    }

    /*------------------setting root view with multiple shapes------------------*/
    /**
     * set the default shadow of the controller
     * @param view view to be set shadow effect
     * @param shape controller shape, oval/rectangle
     */
    public static void applyShapedShadow(View view, int shape){
        // The same sizes as the default shadow, but with a caller-chosen shape and a different
        // shadow color.
        applyFullShadow(view, shape, Color.parseColor("#FFFFFF"),
                dpToPx(4),
                Color.parseColor("#14000000"),
                dpToPx(6),
                0,
                dpToPx(2));
    }

    /*------------------setting gentle shadow------------------*/

    public static void applyLightShadow(View view){
        // Like the default shadow but with a 4 dp blur.
        applyColorShadow(view, Color.parseColor("#FFFFFF"),
                dpToPx(4),
                Color.parseColor("#14000000"),
                dpToPx(4),
                0,
                dpToPx(2));
    }

    /**
     * 设置color string的简单阴影
     * @param view view,应用阴影的view
     * @param color 背景颜色
     * @param radius 圆角半径
     * @param shadowColor 阴影颜色字符串
     * @param shadowDp 阴影大小,以dip为单位
     * @param dx 水平偏移量,dp
     * @param dy 竖直偏移量,dp
     */
    public static void applyHexShadow(View view, String color, int radius, String shadowColor,int shadowDp, int dx, int dy){
        // All four sizes, including both offsets, are in dp; Color.parseColor throws
        // IllegalArgumentException for an unparseable string.
        applyColorShadow(view, Color.parseColor(color),
                dpToPx(radius),
                Color.parseColor(shadowColor),
                dpToPx(shadowDp),
                dpToPx(dx),
                dpToPx(dy));
    }

    /*------------------setting dark shadow------------------*/
    /**
     * 设置深色阴影
     * @param view view
     */
    public static void applyDarkShadow(View view){
        // A black fill with 2 dp corners, a 2 dp blur and a 2 dp downward offset.
        applyColorShadow(view,Color.parseColor("#000000"),
                dpToPx(2),
                Color.parseColor("#D9000000"),
                dpToPx(2),
                0,
                dpToPx(2));
    }

    /*------------------for internal use------------------*/
    /**
     * 像素值转换
     * @param dp dp
     * @return px
     */
    private static int dpToPx(int dp){
        // Uses the application context, so no Activity is needed for the conversion.
        return AutoSizeUtils.dp2px(BaseApp.getApplication().getApplicationContext(), dp);
    }

    /**
     * 用于设置指定View的阴影效果，但是较applyShadow()具有更多的自定义空间
     * @param view view,具体设置阴影的View
     * @param shape shape,背景形状
     * @param color color,背景色
     * @param radius radius,圆角半径
     * @param shadowColor shadowColor, 具体阴影色值
     * @param shadowRadius shadowRadius, 阴影扩大半径
     * @param dx dx,阴影X偏移量
     * @param dy dy,阴影Y偏移量
     */
    public static void applyFullShadow(View view, int shape, int color, int radius, int shadowColor,
                                       int shadowRadius, int dx, int dy){
        // Exposes every Builder setting except gradient colors.
        ShadowDrawableUtil shadowDrawableUtil = new Builder()
                .setShape(shape)
                .setColor(color)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setDx(dx)
                .setDy(dy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        ViewCompat.setBackground(view,shadowDrawableUtil);
    }

    /**
     * 设置定义的控件的背景阴影
     * @param view view,具体设置阴影的对象
     * @param colors colors,控件背景色集合(渐变)
     * @param radius radius,圆角半径
     * @param shadowColor shadowColor,阴影色值
     * @param shadowRadius shadowRadius,阴影大小
     * @param dx dx,阴影X偏移位移
     * @param dy dy,阴影Y偏移位移
     */
    public static void applyGradientShadow(View view, int[] colors, int radius, int shadowColor, int shadowRadius, int dx, int dy){
        // The colors array is stored by reference through the Builder, so later edits to it change
        // what draw paints.
        ShadowDrawableUtil shadowDrawableUtil = new Builder()
                .setColors(colors)
                .setRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setDx(dx)
                .setDy(dy)
                .build();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        ViewCompat.setBackground(view,shadowDrawableUtil);
    }

    public static class Builder {
        /**
         * The defaults are raw px values: rect shape, no offset, radius 12 and blur 18. The single
         * color entry 0 is a fully transparent fill until setColor or setColors is used.
         */
        private int dy = 0;
        private int dx = 0;
        private int shape = ShadowDrawableUtil.SHAPE_RECT;
        private int radius = 12;
        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius = 18;
        private int[] colors = new int[]{0};

        public Builder() {
        }

        public Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setDx(int dx) {
            this.dx = dx;
            return this;
        }

        public Builder setDy(int dy) {
            this.dy = dy;
            return this;
        }

        public Builder setColor(int color) {
            // Writes into slot 0 of the current array rather than replacing it, so after setColors
            // this changes the caller's array.
            this.colors[0] = color;
            return this;
        }

        public Builder setColors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public ShadowDrawableUtil build() {
            // The Builder's colors array is handed over without copying.
            return new ShadowDrawableUtil(shape, colors, radius, shadowColor, shadowRadius, dx, dy);
        }
    }
}
