/*
 * Draws two circle drawables side by side and keeps the whole view swinging back and forth with an
 * endless rotate animation started at construction. onMeasure derives both radii from the offered
 * height, sizes the view to hold both circles, shifts it up and sideways, and fixes the circle
 * centres. drawCircles then places each drawable in a square around its centre. Drawing relies on
 * onMeasure having run first, since the centre points are lateinit.
 */
package com.t3.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

class RoateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val TAG = RoateView::class.java.simpleName
    //x轴系数
    private val xRatio = 0.85f
    //y轴系数
    private val topRatio = 0.2f

    private var bigCircleDrawable: Drawable? = null
    private var smallCircleDrawable: Drawable? = null

    private var bigCircleRadius: Int = 0
    private var smallCircleRadius: Int = 0

    private lateinit var bigCirclePoint: Point
    private lateinit var smallCirclePoint: Point

    init {
        bigCircleDrawable = context.resources.getDrawable(R.drawable.wallet_big_circle)
        smallCircleDrawable = context.resources.getDrawable(R.drawable.wallet_small_circle)
        startRotateAnimation()
    }

    fun startRotateAnimation() {
        // Swings from -40 to 15 degrees about a pivot at 60% of the width and 30% of the height,
        // reversing after each 14-second pass without end.
        val rotateAnimation = RotateAnimation(-40f, 15f, Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF, 0.3f)
        rotateAnimation.repeatMode = Animation.REVERSE
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.duration = 14000
        startAnimation(rotateAnimation)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas?.let {
            drawCircles(it)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // With an offered height of 100 px the big radius is 75 and the small one 50, so the view
        // measures 250x250 whatever the width spec says.
        bigCircleRadius = (height * 1.5f / 2).toInt()
        smallCircleRadius = height / 2
        setMeasuredDimension(bigCircleRadius * 2 + smallCircleRadius * 2, bigCircleRadius * 2 + smallCircleRadius * 2)
        // Lifts the view by 20% of the offered height and puts the big circle's right edge at 85%
        // of the offered width, e.g. height 100, width 400: translationY -20, translationX 340 -
        // 150 = 190.
        translationY = -height * topRatio
        translationX = width * xRatio - bigCircleRadius * 2

        //大圆和小圆的中心点
        bigCirclePoint = Point(bigCircleRadius, bigCircleRadius)
        // Both centres share one y; the small circle sits to the right, touching the big one.
        smallCirclePoint = Point(bigCircleRadius * 2 + smallCircleRadius, bigCircleRadius)
    }

    private fun drawCircles(canvas: Canvas) {

        bigCircleDrawable?.let {
            it.setBounds(Rect(bigCirclePoint.x - bigCircleRadius, bigCirclePoint.y - bigCircleRadius, bigCirclePoint.x + bigCircleRadius, bigCirclePoint.y + bigCircleRadius))
        }
        smallCircleDrawable?.let {
            it.setBounds(Rect(smallCirclePoint.x - smallCircleRadius, smallCirclePoint.y - smallCircleRadius, smallCirclePoint.x + smallCircleRadius, smallCirclePoint.y + smallCircleRadius))
        }

        bigCircleDrawable?.draw(canvas)
        smallCircleDrawable?.draw(canvas)
    }
}
