/*
 * Draws one string over and over in a rotated grid that covers the whole view, as a watermark that
 * takes no input. The constructor reads color, alpha fraction, size, spacing offsets, angle and
 * text from XML attributes. It sets up a single shared Paint and caches the text's pixel width and
 * height. setText and setTextSize measure those sizes again, and onSizeChanged stores the view's
 * diagonal. onDraw tiles the text over a square as wide as that diagonal, centered on the view, so
 * the rotated grid still reaches every corner.
 */
package com.t3.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.t3.common.utils.sp2px

/**
 * Description : a water mark view
 */
class T3WaterMark @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Diagonal of the view in px, set in onSizeChanged; for example, a 300x400 view gives 500. It
     * stays 0 before the first layout, and onDraw draws nothing while it is 0.
     */
    private var diagonal: Int = 0
    private val textPaint: Paint = Paint()

    private var text = ""
    private var offsetX: Int = 0
    private var offsetY: Int = 0
    private var rotateAngle: Int = 0         // rotate angle, in degrees
    /**
     * Width and height stay 0 until nonempty text has been measured.
     */
    private var textWidth: Int = 0
    private var textHeight: Int = 0

    init {
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.T3WaterMark)
        val color = typedArray.getColor(R.styleable.T3WaterMark_water_text_color, Color.LTGRAY)
        // With base 1 the fraction is returned unscaled, so the default 0.25 becomes an alpha of
        // 63 below.
        val alpha = typedArray.getFraction(R.styleable.T3WaterMark_water_text_alpha, 1, 1, 0.25f)
        val textSize = typedArray.getDimension(R.styleable.T3WaterMark_water_text_size, sp2px(context, 14f).toFloat())
        offsetX = typedArray.getDimension(R.styleable.T3WaterMark_water_text_offsetX, offsetX.toFloat()).toInt()
        offsetY = typedArray.getDimension(R.styleable.T3WaterMark_water_text_offsetY, offsetY.toFloat()).toInt()
        rotateAngle = typedArray.getInt(R.styleable.T3WaterMark_water_text_rotate, rotateAngle)
        text = typedArray.getString(R.styleable.T3WaterMark_water_text) ?: text
        typedArray.recycle()

        textPaint.color = color
        // For example, 0.25 * 255 = 63.75 is truncated to 63.
        textPaint.alpha = (alpha * 255).toInt()
        textPaint.textSize = textSize       // px.
        textPaint.isDither = true
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL

        if (text.isNotEmpty()) {
            textWidth = textPaint.measureText(text).toInt()
            val metrics = textPaint.fontMetricsInt
            // Height runs from the font's top to its bottom, so each row leaves room for both
            // ascent and descent.
            textHeight = metrics.bottom - metrics.top
        }

        //不捕获点击事件
        isClickable   = false
        isFocusable   = false
        isEnabled     = false
    }

    fun setText(content: String){
        text = content
        // Empty text keeps the old cached sizes, but onDraw returns early on empty text, so those
        // sizes are not used.
        if (text.isEmpty()){
            invalidate()
            return
        }
        textWidth = textPaint.measureText(text).toInt()
        val fontMetric = textPaint.fontMetricsInt
        textHeight = fontMetric.bottom - fontMetric.top
        invalidate()
    }

    /**
     * The size is taken in px as given, with no sp conversion. With empty text the method returns
     * before invalidate.
     */
    fun setTextSize(textSize: Int){
        textPaint.textSize = textSize.toFloat()
        if (text.isEmpty()){
            return
        }
        textWidth = textPaint.measureText(text).toInt()
        val fontMetric = textPaint.fontMetricsInt
        textHeight = fontMetric.bottom - fontMetric.top
        invalidate()
    }

    fun setTextColor(color: Int){
        // Setting the color also replaces alpha with the color's own alpha, so the configured
        // alpha is saved first and restored after.
        val alpha = textPaint.alpha
        textPaint.color = color
        textPaint.alpha = alpha
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w
        viewHeight = h
        diagonal = Math.sqrt((viewWidth * viewWidth + viewHeight * viewHeight).toDouble()).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        if (text.isEmpty() || diagonal <= 0){
            return
        }

        canvas.save()
        // Moving the origin to the center makes the rotation pivot around the middle of the view.
        canvas.translate((viewWidth/2).toFloat(), (viewHeight/2).toFloat())
        canvas.rotate(rotateAngle.toFloat())
        // A progression step must be positive, so rows are only laid out once the text has a
        // measured height.
        if (diagonal > 0 && textHeight > 0) {
            // For example, with diagonal 500, textHeight 40 and offsetY 10, baselines fall at
            // -250, -200, ... 250; each y is the text baseline.
            for (valueY in (-diagonal/2..diagonal/2) step (textHeight + offsetY)) {
                for (valueX in (-diagonal/2..diagonal/2) step (textWidth + offsetX)) {
                    canvas.drawText(text, valueX.toFloat(), valueY.toFloat(), textPaint)
                }
            }
        }
        canvas.restore()
    }
}
