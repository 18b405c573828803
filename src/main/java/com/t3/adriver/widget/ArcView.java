/*
 * Paints a filled color block whose bottom edge bows downward in a curve. onMeasure stores the
 * exact width and height, and onDraw uses them to fill a rectangle over the upper part and a
 * quadratic curve below it. The curve depth and the fill color are read once from the view's
 * styled attributes in the constructor.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.t3.adriver.R;

public class ArcView extends View {
    /**
     * Set only in onMeasure, and only when the matching measure spec mode is EXACTLY; otherwise
     * the earlier value, initially 0, is kept and passed to setMeasuredDimension.
     */
    private int width;
    private int height;
    private int arcHeight;
    private int color;
    private Paint paint;
    private Context context;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // Index 0 is read as a pixel size with a default of 0, which makes the curve flat and lets
        // the rectangle fill the whole height.
        arcHeight = typedArray.getDimensionPixelSize(0, 0);
        color = typedArray.getColor(1, Color.parseColor("#303F9F"));

        this.context = context;
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画矩形
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        Rect rect = new Rect(0, 0 , width, height - arcHeight);
        canvas.drawRect(rect, paint);

        // 画弧
        Path path = new Path();
        path.moveTo(0, height - arcHeight);
        // The endpoints sit at y = height - arcHeight and the control point at y = height, so the
        // curve's lowest point is at height - arcHeight/2. For example, height 200 and arcHeight
        // 40 give a rectangle down to y 160 and a curve dipping to y 180. The fill closes the path
        // along the straight line between the endpoints.
        path.quadTo(width / 2, height, width, height - arcHeight);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }
}
