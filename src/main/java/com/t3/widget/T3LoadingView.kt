package com.t3.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Two-ball loading animation: two balls, one in each colour given to setColors, swap places from
 * side to side. It starts when attached to a window and by startLoading; stopLoading (or detaching)
 * stops it and puts the balls back at their start.
 */
class T3LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private val firstPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#ff8633") }
    private val secondPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#ffb458") }

    /** 0 with the first ball on the left, 1 once the balls have swapped. */
    private var fraction = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 600
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
    }

    fun setColors(firstColor: Int, secondColor: Int) {
        firstPaint.color = firstColor
        secondPaint.color = secondColor
        invalidate()
    }

    fun startLoading() {
        if (!animator.isStarted) {
            animator.start()
        }
    }

    fun stopLoading() {
        animator.cancel()
        fraction = 0f
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoading()
    }

    override fun onDetachedFromWindow() {
        stopLoading()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(resolveSize((48 * density).toInt(), widthMeasureSpec),
                resolveSize((16 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Each ball's diameter is the height, but at most a third of the width.
        val radius = Math.min(height / 2f, width / 6f)
        if (radius <= 0f) return
        val start = radius
        val travel = width - 2 * radius
        val centerY = height / 2f
        // The ball moving right is drawn last, so it passes in front of the other.
        canvas.drawCircle(start + travel * (1 - fraction), centerY, radius, secondPaint)
        canvas.drawCircle(start + travel * fraction, centerY, radius, firstPaint)
    }
}
