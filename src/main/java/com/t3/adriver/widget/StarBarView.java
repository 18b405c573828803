/*
 * Draws five five-pointed stars in a row: each star is first painted grey, then painted amber
 * clipped to the filled share of its cell. setStarMark clamps the score and triggers a redraw, and
 * onDraw derives each star's fill from it.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars showing a score from 0 to 5; a fraction fills part of a star.
 */
public class StarBarView extends View {

    private static final int STAR_COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Score clamped to 0..5 by setStarMark.
     */
    private float starMark;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFDDDDDD);
        fullPaint.setColor(0xFFFFB400);
    }

    /** Sets the score, kept between 0 and 5. */
    public void setStarMark(float mark) {
        starMark = Math.max(0f, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each star gets a square cell of side min(height, width/5); e.g. a 500×80 view gives 80,
        // a 300×80 view gives 60. A zero-size view draws nothing.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < STAR_COUNT; i++) {
            Path star = star(i * size + size / 2, getHeight() / 2f, size / 2);
            canvas.drawPath(star, emptyPaint);
            // Fill of star i is starMark − i clamped to 0..1; e.g. 3.4 fills stars 0–2 fully, star
            // 3 to 0.4 and leaves star 4 grey.
            float fill = Math.max(0f, Math.min(1f, starMark - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the left fill share of this star's cell, so the amber drawing
                // covers only that part.
                canvas.clipRect(i * size, 0, i * size + size * fill, getHeight());
                canvas.drawPath(star, fullPaint);
                canvas.restore();
            }
        }
    }

    private static Path star(float cx, float cy, float r) {
        Path path = new Path();
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36° apart starting at the top (π/2), alternating outer radius r and
            // inner 0.4r; y is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy - (float) (radius * Math.sin(angle));
            if (k == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();
        return path;
    }
}
