/*
 * Draws an animated on/off switch: a rounded track in the selected color and a round knob whose
 * offset slides along it. Default sizes come from dp values, and colors and divider width come
 * from XML attributes. onMeasure clamps the aspect ratio, and onSizeChanged works out track width,
 * knob diameter and the track path. onDraw then builds the knob and its covering background from
 * the current offset. The view registers itself as its own click listener: onClick flips the
 * selected state unless an animation is running, then calls the caller's listener. setSelected
 * starts one of two 200 ms linear animators that move the offset between 0 and trackWidth -
 * knobDiameter.
 */
package com.t3.widget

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
import com.t3.common.utils.dp2px

class ToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Holds the caller's listener; super always gets this view instead, so the toggle happens
     * before this listener is called.
     */
    private var clickListener: View.OnClickListener? = null
    /** the initial background color. By default, this value is white. */
    @ColorInt private var defaultColor: Int = 0xFFFFFFFF.toInt()
    /** the initial background color[selected]. By default, this value is blue. */
    @ColorInt private var selectedColor: Int = 0xFF0000FF.toInt()
    /** divider color between unselected and selected. By default, this value is #888888. */
    @ColorInt private var dividerColor: Int = 0xFF888888.toInt()
    /** the selected color of shadow */
    @ColorInt private var shadowColor: Int = 0xFF0000FF.toInt()
    /** divider border width. The default width is 1dp */
    private var dividerWidth = 0f
    /** view width. The default width is 10dp */
    private var width = 0f
    /** view height. The default height is 5dp */
    private var height = 0f
    /** the diameter of the control */
    private var knobDiameter = 0f
    /** the width of the control track */
    private var trackWidth = 0F
    /** the location offset of the control on the track */
    private var offset = 0F

    private val trackPath = Path()
    private val knobBackgroundPath = Path()
    private val knobRect = RectF()
    private val knobPath = Path()

    private val borderPaint = Paint()
    private val fillPaint = Paint()
    private val shadowPaint = Paint()

    /**
     * Both animators run a fraction between 0 and 1, which the update listeners multiply by the
     * knob's travel distance.
     */
    private val onAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val offAnimator = ValueAnimator.ofFloat(1f, 0f)

    init {
        dividerWidth = dp2px(context, 1f).toFloat()
        width = dp2px(context, 10f).toFloat()
        height = dp2px(context, 5f).toFloat()
        // These starting values are worked out again in onSizeChanged from the measured size.
        knobDiameter = height - dividerWidth * 2
        trackWidth = width - dividerWidth * 2

        onAnimator.interpolator = LinearInterpolator()
        onAnimator.duration = 200
        onAnimator.addUpdateListener { animation ->
            offset = animation.animatedValue as Float * (trackWidth - knobDiameter)
            invalidate()
        }
        offAnimator.interpolator = LinearInterpolator()
        offAnimator.duration = 200
        offAnimator.addUpdateListener { animation ->
            offset = animation.animatedValue as Float * (trackWidth - knobDiameter)
            invalidate()
        }

        borderPaint.isAntiAlias = true
        borderPaint.isDither = true
        borderPaint.style = Paint.Style.STROKE

        shadowPaint.isAntiAlias = true
        shadowPaint.isDither = true
        shadowPaint.style = Paint.Style.FILL

        fillPaint.isAntiAlias = true
        fillPaint.isDither = true
        fillPaint.style = Paint.Style.FILL_AND_STROKE

        // Attributes are read after the dp defaults are set, so any value given in XML overrides
        // them.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton)
        defaultColor = typedArray.getColor(R.styleable.ToggleButton_toggle_default_color, defaultColor)
        selectedColor = typedArray.getColor(R.styleable.ToggleButton_toggle_selected_color, selectedColor)
        dividerColor = typedArray.getColor(R.styleable.ToggleButton_toggle_divider_color, dividerColor)
        dividerWidth = typedArray.getDimension(R.styleable.ToggleButton_toggle_divider_width, dividerWidth)
        shadowColor = typedArray.getColor(R.styleable.ToggleButton_toggle_shadow_color, shadowColor)
        // don't forget this
        typedArray.recycle()

        val shadowWidth = dp2px(context, 1f).toFloat()
        shadowPaint.strokeWidth = shadowWidth
        shadowPaint.color = dividerColor
        // The shadow is drawn in gray and shifted down by one shadowWidth.
        shadowPaint.setShadowLayer(shadowWidth, 0F, shadowWidth, Color.GRAY)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps the 10dp by 5dp default unless the measure spec forces another size.
        width = resolveSize(width.toInt(), widthMeasureSpec).toFloat()
        height = resolveSize(height.toInt(), heightMeasureSpec).toFloat()
        // keep aspect ratio.
        val minHeight = (width / 1.8).toFloat()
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
        // if the divider is too wide, limit it to a tenth of the width
        val maxDivider = width * .1f
        if (dividerWidth > maxDivider) {
            dividerWidth = maxDivider
        }
        // For example, with width 180, height 100 and divider 3, trackWidth is 174 and
        // knobDiameter is 94.
        trackWidth = width - dividerWidth * 2
        knobDiameter = height - dividerWidth * 2

        // rounded track path
        trackPath.reset()
        // Each half extent grows by a quarter of the divider width, and the rect is centered on 0
        // because onDraw translates to the view center.
        val trackWidthHalf = (trackWidth + dividerWidth/2)/2
        val heightHalf = (knobDiameter + dividerWidth/2)/2
        val trackRect = RectF(-trackWidthHalf, -heightHalf, trackWidthHalf, heightHalf)
        trackPath.addRoundRect(trackRect, heightHalf, heightHalf, Path.Direction.CW)
        // The knob is placed at the end that matches the current state, with no animation.
        offset = if (isSelected) trackWidth - knobDiameter else 0F
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(width/2f, height/2f)

        // control path
        knobPath.reset()
        // At offset 0 the knob sits at -travel/2, and at full offset it sits at +travel/2; for
        // example, travel 80 gives -40 to +40.
        val knobCenterX = -(trackWidth - knobDiameter) / 2f + offset
        knobPath.addCircle(knobCenterX, 0f, knobDiameter/2, Path.Direction.CW)

        // fill the knob background
        knobRect.set(-trackWidth/2 + offset, -knobDiameter/2 + offset/2, trackWidth/2 - offset, knobDiameter/2 - offset/2)
        knobBackgroundPath.reset()
        knobBackgroundPath.addRoundRect(knobRect, knobDiameter/2, knobDiameter/2, Path.Direction.CW)

        // border and fill paint. the default is not selected state.
        borderPaint.color = dividerColor
        borderPaint.strokeWidth = dividerWidth
        // The border takes the selected color once the knob has moved farther than the divider
        // width.
        if (offset > dividerWidth) {
            borderPaint.color = selectedColor
        }
        // draw the track and divider
        fillPaint.color = selectedColor
        canvas.drawPath(trackPath, fillPaint)
        canvas.drawPath(trackPath, borderPaint)

        // fill the knob background, overlay track selected color and divider.
        fillPaint.color = defaultColor
        // fillPaint keeps the default color here, and the knob body below is drawn with it too.
        canvas.drawPath(knobBackgroundPath, fillPaint)

        // draw the control shadow
        canvas.drawPath(knobPath, shadowPaint)
        // draw the control body
        canvas.drawPath(knobPath, fillPaint)
        canvas.restore()
    }

    fun clearOnClickListener(){
        // Passing null still registers this view through the override, so the toggle keeps working
        // and only the forwarding stops.
        setOnClickListener(null)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(this)
        clickListener = l
    }

    override fun setSelected(selected: Boolean) {
        // The early return stops the animation from restarting when the state does not change.
        if (isSelected == selected) {   return     }
        super.setSelected(selected)
        // A running animator is cancelled so two animators don't both write to offset.
        if (onAnimator.isRunning) onAnimator.cancel()
        if (offAnimator.isRunning) offAnimator.cancel()
        run {
            shadowPaint.color = if (selected) shadowColor else Color.GRAY
            // This value only holds until the started animator's updates overwrite offset.
            offset = if (selected) 1 * width else 0 * width
        }
        // isSelected now equals selected, because super has already stored it.
        if (isSelected) {
            onAnimator.start()
        } else {
            offAnimator.start()
        }
        invalidate()
    }

    override fun onClick(v: View) {
        // Taps while the knob is sliding are ignored, and the caller's listener is not called for
        // them.
        if (onAnimator.isRunning || offAnimator.isRunning) {
            return
        }
        isSelected = !isSelected
        clickListener?.onClick(v)
    }
}
