/*
 * A route summary that lays out a start address, up to three waypoints and an end address from
 * view_tour, with markers drawn in a left gutter. Sizes come from TourView attributes or from
 * field defaults and set the text sizes and left margins, so the text clears the markers.
 * bindAddresses fills the rows and hides an empty waypoint or end. After the children draw,
 * dispatchDraw adds a dashed line between the start and end dots, the two dots, and a labelled
 * circle for each visible waypoint. Each marker is aligned with the middle of its row's first text
 * line.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.t3.adriver.R;

public class TourView extends LinearLayout {

    private Paint linePaint;
    private Paint dotPaint;
    private TextPaint textPaint;
    private AppCompatTextView startView;
    private AppCompatTextView endView;
    private AppCompatTextView way1View;
    private AppCompatTextView way2View;
    private AppCompatTextView way3View;
    /**
     * Five entries in a fixed order: start, three waypoints, end. All the initial entries are
     * non-empty, so every row starts out visible.
     */
    private String[] addresses = new String[]{"a","b","c","d","e"};

    /**
     * Values are in pixels. The attribute constructor replaces them with dimensions read at the
     * indexes below.
     */
    private float dotRadius = 6;
    private float lineWidth = 4;
    private float iconTextSize = 8;
    private float dashGap = 4;
    private float wayTopMargin = 24;
    private float wayTextSize = 26;
    private float lineOffset = 16;
    private float baseMargin = 16;
    private float addressTextSize = 28;

    public TourView(Context context) {
        super(context);
        initView(context);
    }

    public TourView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The indexes are positions in the generated R.styleable.TourView array and must follow
        // its order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TourView);
        dotRadius = a.getDimension(0, 6);
        baseMargin = a.getDimension(4, 16);
        wayTextSize = a.getDimension(5, 28);
        addressTextSize = a.getDimension(3, 26);
        lineWidth = a.getDimension(2, 4);
        dashGap = a.getDimension(1, 4);
        wayTopMargin = a.getDimension(6, 24);
        lineOffset = a.getDimension(7, 16);
        iconTextSize = a.getDimension(8, 8);
        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_tour, null);
        addView(view);
        startView = view.findViewById(R.id.tv_start);
        endView = view.findViewById(R.id.tv_end);
        way1View = view.findViewById(R.id.tv_way1);
        way2View = view.findViewById(R.id.tv_way2);
        way3View = view.findViewById(R.id.tv_way3);
        bindAddresses();
        startView.setTextSize(TypedValue.COMPLEX_UNIT_PX, addressTextSize);
        way1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, wayTextSize);
        way2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, wayTextSize);
        way3View.setTextSize(TypedValue.COMPLEX_UNIT_PX, wayTextSize);
        endView.setTextSize(TypedValue.COMPLEX_UNIT_PX, addressTextSize);
        // Left margins leave room for markers drawn at x = lineOffset. Start and end text clear a
        // dot of radius dotRadius, while waypoint text clears a circle of radius lineOffset that
        // spans 0 to 2 × lineOffset. With the defaults 16, 6 and 16, that gives 38 px for start
        // and end and 48 px for waypoints.
        setMargins(startView, lineOffset + dotRadius + baseMargin, 0);
        setMargins(way1View, lineOffset + lineOffset + baseMargin, wayTopMargin);
        setMargins(way2View, lineOffset + lineOffset + baseMargin, wayTopMargin + lineOffset);
        setMargins(way3View, lineOffset + lineOffset + baseMargin, wayTopMargin + lineOffset);
        setMargins(endView, lineOffset + dotRadius + baseMargin, wayTopMargin);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setDither(true);
        dotPaint.setColor(Color.parseColor("#3C65D6"));
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(iconTextSize);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor("#E6E6E6"));
        linePaint.setStrokeWidth(lineWidth);
        // Draws dashes 8 px long separated by dashGap, and the phase of 8 starts the pattern at
        // its gap.
        linePaint.setPathEffect(new DashPathEffect(new float[] {8, dashGap}, 8));
        // The software layer makes the dash path effect apply to drawLine, which
        // hardware-accelerated canvases on older Android releases ignore.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void setMargins(AppCompatTextView view, float left, float top) {
        // The cast requires each row's parent in view_tour to be a LinearLayout. The params are
        // changed in place without setLayoutParams, which takes effect because this runs from
        // initView before the first layout pass.
        LinearLayout.LayoutParams lp = (LayoutParams) view.getLayoutParams();
        lp.leftMargin = (int) left;
        lp.topMargin = (int) top;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the line and markers are painted over them.
        super.dispatchDraw(canvas);
        // The padding is half of one text line's height, so the dot sits on the middle of the
        // first line even when the address wraps. getHeight() / getLineCount() is integer division
        // before the halving; for example, 90 px over 2 lines gives 45 / 2.0 = 22.5.
        float startPadding = startView.getHeight() / startView.getLineCount() / 2.0F;
        float startY = startView.getTop() + startPadding;
        float endY = 0;
        // Without a visible end address, neither the line nor the end dot is drawn.
        if (endView.getVisibility() == View.VISIBLE) {
            float endPadding = endView.getHeight() / endView.getLineCount() / 2.0F;
            endY = endView.getTop() + endPadding;
            canvas.drawLine(lineOffset, startY, lineOffset, endY, linePaint);
        }
        // One paint is recoloured for each marker type, so each colour must be set before its
        // drawCircle calls.
        dotPaint.setColor(Color.parseColor("#3C65D6"));
        canvas.drawCircle(lineOffset, startY, dotRadius, dotPaint);
        if (endView.getVisibility() == View.VISIBLE) {
            dotPaint.setColor(Color.parseColor("#DF4D55"));
            canvas.drawCircle(lineOffset, endY, dotRadius, dotPaint);
        }
        dotPaint.setColor(Color.parseColor("#35AD7A"));
        drawWayMarker(canvas, way1View);
        drawWayMarker(canvas, way2View);
        drawWayMarker(canvas, way3View);
    }

    private void drawWayMarker(Canvas canvas, AppCompatTextView textView) {
        // Only GONE rows are skipped, which matches how bindAddresses hides empty waypoints.
        if (textView.getVisibility() == View.GONE) return;
        float padding = textView.getHeight() / textView.getLineCount() / 2.0F;
        float middleY = textView.getTop() + padding;
        // The waypoint circle uses lineOffset as its radius, larger than the start and end dots,
        // so it can hold the label.
        canvas.drawCircle(lineOffset, middleY, lineOffset, dotPaint);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Subtracting the average of the font's top and bottom metrics centres the glyph
        // vertically on middleY. Since top is negative, top -8 and bottom 2 put the baseline 3 px
        // below middleY.
        float baselineY = middleY - fontMetrics.bottom / 2 - fontMetrics.top / 2;
        // Starting iconTextSize / 2 to the left of the centre roughly centres a single glyph whose
        // width is close to the text size.
        canvas.drawText("途", lineOffset - iconTextSize / 2, baselineY, textPaint);
    }

    /**
     * Needs at least five entries, in the order start, three waypoints, end, and an empty string
     * hides that waypoint or the end row. Both a redraw and a relayout are requested because
     * visibility changes alter the view's height.
     */
    public void setAddressList(@Size(5) String[] addressList) {
        this.addresses = addressList;
        bindAddresses();
        postInvalidate();
        requestLayout();
    }

    private void bindAddresses() {
        startView.setText(addresses[0]);
        way1View.setText(addresses[1]);
        way2View.setText(addresses[2]);
        way3View.setText(addresses[3]);
        endView.setText(addresses[4]);

        // The start row is never hidden. Waypoint and end rows disappear when their text is empty,
        // including when a null address leaves the text empty.
        way1View.setVisibility(TextUtils.isEmpty(way1View.getText().toString()) ? View.GONE : View.VISIBLE);
        way2View.setVisibility(TextUtils.isEmpty(way2View.getText().toString()) ? View.GONE : View.VISIBLE);
        way3View.setVisibility(TextUtils.isEmpty(way3View.getText().toString()) ? View.GONE : View.VISIBLE);
        endView.setVisibility(TextUtils.isEmpty(endView.getText().toString()) ? View.GONE : View.VISIBLE);
    }
}
