/*
 * Draws a pill-shaped on/off switch whose round thumb slides across a rounded track, animating
 * between the two states over 200 ms. Colors and divider width come from styled attributes at
 * construction. onMeasure fixes width and height, onSizeChanged derives the track, thumb and
 * border geometry from them, and onDraw renders everything around the view's center using
 * thumbOffset. setSelected starts one of two animators that drive thumbOffset and redraw on each
 * frame. Once setOnClickListener has registered the view as its own listener, a tap flips the
 * selection and then goes on to the stored listener.
 */
package com.briletia.aui.form.toggle

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.support.annotation.ColorInt
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.briletia.aui.form.R

class T3ToggleButton @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) : View(context, set, defStyle), View.OnClickListener {

    @ColorInt
    private var defaultColor = Color.WHITE
    @ColorInt
    private var selectedColor = Color.BLUE
    @ColorInt
    private var dividerColor = Color.GRAY
    @ColorInt
    private var shadowColor = Color.BLUE

    /**
     * These are starting sizes in pixels: onMeasure overwrites width and height, and onSizeChanged
     * recomputes thumbSize and trackWidth from them.
     */
    private var dividerWidth = dpToPx(context, 1f).toFloat()

    private var width = dpToPx(context, 10f).toFloat()
    private var height = dpToPx(context, 5f).toFloat()

    private var thumbSize = height - dividerWidth * 2
    private var thumbOffset = 0f
    private var trackWidth = width - dividerWidth * 2

    private val borderPath = Path()
    private val trackPath = Path()
    private val trackRect = RectF()
    private val thumbPath = Path()

    private val borderPaint = Paint()
    private val trackPaint = Paint()
    private val thumbPaint = Paint()

    /**
     * Maps the fraction 0 to 1 onto the thumb's travel, trackWidth minus thumbSize, so the thumb
     * ends flush with the right end of the track; the off animator applies the same mapping from 1
     * back to 0.
     */
    private val toggleOnAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        duration = 200L
        addUpdateListener {
            thumbOffset = (it.animatedValue as Float) * (trackWidth - thumbSize)
            invalidate()
        }
    }
    private val toggleOffAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        interpolator = LinearInterpolator()
        duration = 200L
        addUpdateListener {
            thumbOffset = (it.animatedValue as Float) * (trackWidth - thumbSize)
            invalidate()
        }
    }

    init {
        borderPaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
        }
        thumbPaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }
        trackPaint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL_AND_STROKE
        }

        // Attributes absent from the XML keep the defaults above.
        context.obtainStyledAttributes(set, R.styleable.T3ToggleButton).apply {
            defaultColor = getColor(R.styleable.T3ToggleButton_toggle_default_color, defaultColor)
            selectedColor = getColor(R.styleable.T3ToggleButton_toggle_selected_color, selectedColor)
            dividerColor = getColor(R.styleable.T3ToggleButton_toggle_divider_color, dividerColor)
            dividerWidth = getDimension(R.styleable.T3ToggleButton_toggle_divider_width, dividerWidth)
            shadowColor = getColor(R.styleable.T3ToggleButton_toggle_shadow_color, shadowColor)
            recycle()
        }

        // The 1 dp stroke and a gray shadow shifted down by the same amount make the thumb look
        // raised.
        val shadowWidth = dpToPx(context, 1f).toFloat()
        thumbPaint.run {
            strokeWidth = shadowWidth
            color = dividerColor
            setShadowLayer(shadowWidth, 0f, shadowWidth, Color.GRAY)
        }
    }

    /**
     * Truncates rather than rounds, so 1 dp at density 2.625 gives 2 px.
     */
    private fun dpToPx(context: Context?, dp: Float): Int {
        return (dp * context!!.resources.displayMetrics.density).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        width = resolveSize(width.toInt(), widthMeasureSpec).toFloat()
        height = resolveSize(height.toInt(), heightMeasureSpec).toFloat()

        // Keep the height between width / 1.8 and the width
        val minHeight = (width / 1.8).toFloat()
        // Example: width 200 and height 80 give minHeight 111.1, so height becomes 111; a height
        // of 250 would be cut to 200.
        if (height < minHeight) {
            height = minHeight
        }
        if (height > width) {
            height = width
        }
        setMeasuredDimension(width.toInt(), height.toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The divider is capped at a tenth of the width, so 30 px on a 200 px view becomes 20,
        // giving trackWidth 160; with height 111, thumbSize is 71.
        if (dividerWidth > width * 0.1f) {
            dividerWidth = width * 0.1f
        }
        trackWidth = width - dividerWidth * 2
        thumbSize = height - dividerWidth * 2
        borderPath.reset()
        // The border is centered on the origin to match the translate in onDraw; with the numbers
        // above it spans 170 by 81 with corner radius 40.5, a half-circle at each end.
        val borderRect = RectF(-(trackWidth + dividerWidth / 2) / 2, -(thumbSize + dividerWidth / 2) / 2,
                (trackWidth + dividerWidth / 2) / 2, (thumbSize + dividerWidth / 2) / 2)
        borderPath.addRoundRect(borderRect, (thumbSize + dividerWidth / 2) / 2, (thumbSize + dividerWidth / 2) / 2, Path.Direction.CW)
        thumbOffset = if (isSelected) trackWidth - thumbSize else 0f
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        canvas.translate(width / 2, height / 2)

        thumbPath.reset()
        // The thumb center runs from -(trackWidth - thumbSize) / 2 at offset 0 to its mirror at
        // full travel, -44.5 to 44.5 in the example.
        thumbPath.addCircle( -(trackWidth - thumbSize) / 2 + thumbOffset, 0f, thumbSize / 2, Path.Direction.CW)

        // The inner track shrinks from both sides by thumbOffset and vertically by half of that;
        // at offset 0 it fills trackWidth by thumbSize.
        trackRect.set(-trackWidth / 2 + thumbOffset, -thumbSize / 2 + thumbOffset / 2, trackWidth / 2 - thumbOffset, thumbSize / 2 - thumbOffset / 2)
        trackPath.reset()
        trackPath.addRoundRect(trackRect, thumbSize / 2, thumbSize / 2, Path.Direction.CW)

        borderPaint.color = dividerColor
        borderPaint.strokeWidth = dividerWidth
        // The border takes the selected color once the thumb has moved more than one divider
        // width.
        if (thumbOffset > dividerWidth) {
            borderPaint.color = selectedColor
        }
        trackPaint.color = selectedColor
        // The border shape is filled with selectedColor first, so wherever the shrinking inner
        // track no longer covers it, the on color shows.
        canvas.drawPath(borderPath, trackPaint)
        canvas.drawPath(borderPath, borderPaint)

        trackPaint.color = defaultColor
        canvas.drawPath(trackPath, trackPaint)
        // The thumb is drawn twice: thumbPaint adds the stroke and shadow, then trackPaint fills
        // it with defaultColor.
        canvas.drawPath(thumbPath, thumbPaint)
        canvas.drawPath(thumbPath, trackPaint)

        canvas.restore()
    }

    /**
     * Null passes through the override, which still registers this view as its own listener, so
     * taps keep toggling with nobody else notified.
     */
    fun resetClickListener() {
        setOnClickListener(null)
    }

    // Clicks always go to this view first so the toggle runs before the caller's listener
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(this)
        clickListener = listener
    }

    private var clickListener: View.OnClickListener? = null

    override fun setSelected(selected: Boolean) {
        // An unchanged selection returns early, so no animation restarts.
        if (isSelected == selected) return
        super.setSelected(selected)
        // Cancelling first keeps both animators from writing thumbOffset at once.
        if (toggleOnAnimator.isRunning) {
            toggleOnAnimator.cancel()
        }
        if (toggleOffAnimator.isRunning) {
            toggleOffAnimator.cancel()
        }
        // The thumb color marks the state: shadowColor when on, gray when off.
        thumbOffset = if (selected) {
            thumbPaint.color = shadowColor
            1 * width
        } else {
            thumbPaint.color = Color.GRAY
            0 * width
        }
        if (isSelected) {
            toggleOnAnimator.start()
        } else {
            toggleOffAnimator.start()
        }
        invalidate()
    }

    override fun onClick(v: View) {
        // Taps during an animation are dropped until the thumb settles.
        if (toggleOnAnimator.isRunning || toggleOffAnimator.isRunning) {
            return
        }
        isSelected = !isSelected
        // The forwarded listener already sees the new selection.
        clickListener?.onClick(v)
    }
}
