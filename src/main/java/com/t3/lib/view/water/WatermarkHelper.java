/*
 * Tiles a text string over a canvas in staggered rows turned 45 degrees about the center. It draws
 * either on a view's own canvas or on a screen-sized bitmap set into an ImageView. init builds the
 * paint and measures the text. It must run after the text is set and before draw, which spaces the
 * tiles by textWidth and textHeight.
 */
package com.t3.lib.view.water;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.t3.lib.data.user.UserRepository;

public class WatermarkHelper {
    private int itemWidth = 120;
    private int itemHeight = 120;

    private final float textSize = 32;
    private final int textColor = Color.GRAY;
    private String text = "";

    private TextPaint textPaint;
    private int textWidth;
    private int textHeight;

    public WatermarkHelper() {
    }

    /** A helper for the text, with gap px between the tiles. */
    public WatermarkHelper(String text, int gap) {
        this.text = text == null ? "" : text;
        this.itemWidth = gap;
        this.itemHeight = gap;
    }

    /** Shows the driver number tiled over a screen-sized picture in the view. */
    public void show(ImageView imageView, UserRepository userRepository) {
        text = userRepository.getDriverNo();
        init();
        drawInto(imageView);
    }

    /** Draws the tiles on a bitmap of the screen's size and sets it as the view's picture; init first. */
    public void drawInto(ImageView imageView) {
        DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        // The bitmap takes the full display size, not the view's size.
        draw(new Canvas(bitmap));
        imageView.setImageBitmap(bitmap);
    }

    public void init() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textWidth = measureText(textPaint, text);
        // Line height is the font's bottom minus top plus leading; together with itemHeight it
        // sets the row spacing.
        textHeight = (int) (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top + textPaint.getFontMetrics().leading);
    }

    private int measureText(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                // Each glyph width is rounded up before summing; null or empty text measures 0.
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;

    }

    public void draw(Canvas canvas) {
        canvas.save();
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Tiles span the diagonal so the rotated rows still reach the corners; a 1080x1920 canvas
        // gives 2202.
        int diagonal = (int) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
        // Columns started left of zero; with width 1080, textWidth 100 and gap 120,
        // (2202-1080)/2/220+1 = 3.
        int divider = (diagonal - width) / 2 / (textWidth + itemWidth) + 1;
        canvas.rotate(-45, width / 2, height / 2);
        for (int m = 0; m < diagonal; m++) {
            for (int i = -divider; i < diagonal; i++) {
                // Odd rows shift right by itemWidth, which staggers the grid.
                int x = (i) * (textWidth + itemWidth) + ((m % 2) * itemWidth);
                int y = m * (textHeight + itemHeight);
                if (x < diagonal && y < diagonal) {
                    canvas.drawText(text, x, y, textPaint);
                }
            }
        }
        canvas.restore();
    }
}
