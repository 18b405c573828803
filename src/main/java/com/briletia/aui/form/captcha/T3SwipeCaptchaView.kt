/*
 * A swipe-puzzle captcha image view: the background picture is shown center-cropped, and a puzzle
 * piece (mask bitmap plus source bitmap) is drawn over it at a horizontal swipe offset and at a
 * fraction of the view height. Callers set the size through layout or updateLayout, then pass
 * images to setMaskAndSourceBitmap, which scales the piece by view width over background width.
 * After that they move the piece with setCurrentSwipeValue, up to getMaxSwipeValue. The flags
 * loading, loaded and showingSuccess choose which overlay draw paints: loading sliders, a failure
 * icon with text, or a success card. Load failures go to the listener, and a click in the failed
 * state asks it to refresh.
 */
package com.briletia.aui.form.captcha

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.briletia.aui.form.R

import java.text.DecimalFormat

/**
 * The view registers itself as its own click listener in init, so another setOnClickListener call
 * would replace the refresh-on-failure tap.
 */
class T3SwipeCaptchaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var maskPaint: Paint
    private var maskBitmap: Bitmap? = null

    private var density: Float = resources.displayMetrics.density
    /**
     * mWidth and mHeight decide the measured size in onMeasure. Both stay 0 until onSizeChanged or
     * updateLayout sets them.
     */
    var mWidth = 0
    var mHeight = 0
    private var sourceBitmap: Bitmap? = null
    /**
     * Set in setMaskAndSourceBitmap as view width divided by background bitmap width.
     */
    private var scale = 0f
    var mMaskBitmapWidth = 120
    var mMaskBitmapHeight = 120
    /**
     * Pixel x of the piece's left edge. setCurrentSwipeValue changes it, and new bitmaps reset it
     * to 0.
     */
    private var swipeOffset = 0

    private var offsetX = 0f
    /**
     * A fraction of mHeight rather than pixels: 0.25 with a height of 400 puts the piece top at y
     * 100.
     */
    private var offsetY = 0f
    private var loading = false
    /**
     * Runs 0..31 from the loading animator. Each slider is shifted by (animValue - 15) dp,
     * mirrored between left and right.
     */
    private var animValue = 0
    var mLoadingAnimator: ValueAnimator? = null
    private var showingSuccess = false
    /**
     * Starts true, so the failure overlay shows only after a load has failed.
     */
    private var loaded = true
    private lateinit var successPaint: Paint
    private lateinit var failPaint: Paint
    private var successText: String? = null
    private val successTextPosition = Point()
    private val failTextPosition = Point()
    private var leftSlider: Drawable? = null
    private var rightSlider: Drawable? = null
    private var successIcon: Drawable? = null
    private var cardBackground: Drawable? = null
    private var failedIcon: Drawable? = null
    private val failText = "图片加载失败,请点击刷新"

    var mICaptchaListener: ICaptchaListener? = null

    init {

        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        leftSlider = ContextCompat.getDrawable(context, R.drawable.loading_aui_left_drawable)
        rightSlider = ContextCompat.getDrawable(context, R.drawable.loading_aui_right_drawable)
        successPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        successPaint.color = Color.parseColor("#FF8634")
        successPaint.textSize = 16 * density
        successIcon = ContextCompat.getDrawable(context, R.drawable.icon_aui_success)
        cardBackground = ContextCompat.getDrawable(context, R.drawable.bg_aui_white)
        failedIcon = ContextCompat.getDrawable(context, R.drawable.bg_aui_failedtoload)
        failPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        failPaint.color = Color.parseColor("#666666")
        failPaint.textSize = 16 * density
        setOnClickListener(this)
    }

    fun setICaptchaListener(listener: ICaptchaListener) {
        mICaptchaListener = listener
    }

    /**
     * Only the failed state reacts to taps; clicks in any other state do nothing.
     */
    override fun onClick(v: View?) {
        if (!loaded) {
            mICaptchaListener?.onRefresh()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        Log.d(this::class.java.simpleName, "w $w h $h $mMaskBitmapWidth  $mMaskBitmapHeight")
        val rect = Rect()
        // Centres the failure text. With height 400, top -40 and bottom 10, the baseline is (400 -
        // 10 - 40) / 2 + 40 = 215, so the text spans 175..225 around 200.
        failPaint.getTextBounds(failText, 0, failText.length, rect)
        val fontMetricsInt = failPaint.fontMetricsInt
        failTextPosition.x = measuredWidth / 2 - rect.width() / 2
        failTextPosition.y =
            (measuredHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top
    }

    fun setOffset(offX: Float, offY: Float) {
        offsetX = offX
        offsetY = offY

    }

    fun updateLayout(iw: Int, ih: Int, mw: Int, mh: Int) {
        mMaskBitmapWidth = mw
        mMaskBitmapHeight = mh
        mWidth = iw
        mHeight = ih
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The layout's measure specs are overridden by mWidth/mHeight, so a view whose size has
        // not been set measures 0x0.
        setMeasuredDimension(mWidth, mHeight)
    }

    /**
     * stopLoading runs first so the loading overlay clears on both success and failure. A null
     * background is treated as a failure even when loaded is true.
     */
    fun setMaskAndSourceBitmap(loaded: Boolean = true, mask: Bitmap?, bitmap: Bitmap?, source: Bitmap?) {
        this.loaded = loaded
        stopLoading()
        if (this.loaded) {
            if (bitmap == null) {
                this.loaded = false
                maskBitmap = null
                sourceBitmap = null
                setImageBitmap(null)
                mICaptchaListener?.onLoadFailed()
            } else {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageBitmap(bitmap)
                // Float division: a 300 px view over a 600 px background gives 0.5, so a 120x120
                // mask becomes 60x60.
                scale = mWidth.toFloat() / bitmap.width
                Log.d("SwipeCaptchaView", "setMaskAndSourceBitmap $scale")
                scaleBitmaps(mask, source)
            }
        } else {
            maskBitmap = null
            sourceBitmap = null
            setImageBitmap(null)
            mICaptchaListener?.onLoadFailed()
        }
    }

    private fun scaleBitmaps(mask: Bitmap?, source: Bitmap?) {
        if (mask != null) {
            mMaskBitmapWidth = (mask.width * scale).toInt()
            mMaskBitmapHeight = (mask.height * scale).toInt()
            maskBitmap = scaleBitmap(mask, mMaskBitmapWidth, mMaskBitmapHeight)
        }
        if (source != null) {
            // The source is scaled to the mask's dimensions so both layers line up. With no mask,
            // the previous mMaskBitmap sizes are used.
            sourceBitmap = scaleBitmap(source, mMaskBitmapWidth, mMaskBitmapHeight)
        }
        swipeOffset = 0
        invalidate()
    }

    /**
     * The largest offset at which the piece's right edge meets the view edge, e.g. 300 - 60 = 240.
     * The result is negative if the piece is wider than the view.
     */
    fun getMaxSwipeValue() = mWidth - mMaskBitmapWidth

    fun setCurrentSwipeValue(swipeOffset: Int) {
        this.swipeOffset = swipeOffset
        invalidate()
    }

    /**
     * Paint order: image, mask, source, then at most one overlay in the priority loading, failed,
     * success. The loading and success cards cover the piece.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (maskBitmap != null) {
            canvas?.drawBitmap(maskBitmap!!, swipeOffset.toFloat(), mHeight * offsetY, null)
        }
        if (sourceBitmap != null) {
            canvas?.drawBitmap(sourceBitmap!!, swipeOffset.toFloat(), mHeight * offsetY, null)
        }
        if (loading) {
            cardBackground?.setBounds(0, 0, mWidth, mHeight)
            cardBackground?.draw(canvas!!)
            leftSlider?.apply {
                // At animValue 0 the left slider sits 15 dp left of centre and the right one 15 dp
                // right. At 31 each has moved 16 dp past centre to the opposite side.
                val left = mWidth / 2 - this.intrinsicWidth / 2 + (animValue - 15) * density
                val right = mWidth / 2 + this.intrinsicWidth / 2 + (animValue - 15) * density
                this.setBounds(left.toInt(), mHeight / 2 - this.intrinsicHeight / 2, right.toInt(), mHeight / 2 + this.intrinsicHeight / 2)
            }?.draw(canvas!!)
            rightSlider?.apply {
                val left = mWidth / 2 - this.intrinsicWidth / 2 + (15 - animValue) * density
                val right = mWidth / 2 + this.intrinsicWidth / 2 + (15 - animValue) * density
                this.setBounds(left.toInt(), mHeight / 2 - this.intrinsicHeight / 2, right.toInt(), mHeight / 2 + this.intrinsicHeight / 2)
            }?.draw(canvas!!)
        } else if (!loaded) {
            failedIcon?.apply {
                val left = (mWidth / 2 - this.intrinsicWidth / 2)
                val right = (mWidth / 2 + this.intrinsicWidth / 2)
                // The icon is raised 40 px above centre to make room for the text below it.
                this.setBounds(left, (mHeight / 2 - this.intrinsicHeight / 2) - 40, right, (mHeight / 2 + this.intrinsicHeight / 2) - 40)
            }?.draw(canvas!!)
            // The baseline uses the position from onSizeChanged, pushed down by half the icon
            // height and raised by 80 px.
            canvas?.drawText(
                failText,
                failTextPosition.x.toFloat(),
                failTextPosition.y.toFloat() + failedIcon?.intrinsicHeight!! / 2 - 80,
                failPaint
            )
        } else if (showingSuccess) {
            cardBackground?.setBounds(0, 0, mWidth, mHeight)
            cardBackground?.draw(canvas!!)
            successIcon?.apply {
                val left = (mWidth / 2 - this.intrinsicWidth / 2)
                val right = (mWidth / 2 + this.intrinsicWidth / 2)
                this.setBounds(left, (mHeight / 2 - this.intrinsicHeight / 2) - 40, right, (mHeight / 2 + this.intrinsicHeight / 2) - 40)
            }?.draw(canvas!!)
            // A success with no timing draws only the icon.
            if (TextUtils.isEmpty(successText)) {
                return
            }
            canvas?.drawText(
                successText!!, successTextPosition.x.toFloat(),
                successTextPosition.y.toFloat() + successIcon?.intrinsicHeight!! / 2, successPaint
            )
        }
    }

    /**
     * Scales width and height by separate factors, so the aspect ratio can change. Filtering is
     * off.
     */
    private fun scaleBitmap(origin: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        if (origin == null) {
            return null
        }
        val height = origin.height
        val width = origin.width
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
    }

    fun showSuccess(timed: Long = 0) {
        stopLoading()
        loaded = true
        // One decimal place: 1234 ms becomes 1.234, which is printed as 1.2.
        val df = DecimalFormat("0.0")
        val secondF = timed.toFloat() / 1000
        val second = df.format(secondF)
        successText = "只用了${second}S，这速度简直完美"
        val rect = Rect()
        successPaint.getTextBounds(successText, 0, successText!!.length, rect)
        val fontMetricsInt = successPaint.fontMetricsInt
        // Same centring formula as the failure text, measured on this string and the measured
        // size.
        val x = measuredWidth / 2 - rect.width() / 2
        val y = (measuredHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top
        successTextPosition.x = x
        successTextPosition.y = y
        // The position is computed first. Clearing the text afterwards makes draw show the icon
        // alone.
        if (timed == 0L) {
            successText = null
        }
        showingSuccess = true
        invalidate()
    }

    fun resetState(resetOffset: Boolean) {
        stopLoading()
        showingSuccess = false
        loaded = true
        // With false, the piece stays where the user left it while all overlays are cleared.
        if (resetOffset) {
            swipeOffset = 0
        }
        invalidate()
    }

    /**
     * The animator is created once and reused: 0 to 31 over 500 ms, reversing forever. A running
     * animator is cancelled before start is called again.
     */
    fun loadAnimStart() {
        loading = true
        if (mLoadingAnimator == null) {
            mLoadingAnimator = ValueAnimator.ofInt(0, 31)
            mLoadingAnimator?.duration = 500
            mLoadingAnimator?.repeatMode = ValueAnimator.REVERSE
            mLoadingAnimator?.repeatCount = ValueAnimator.INFINITE
            mLoadingAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // Each frame stores the value and redraws so the sliders move.
                    animValue = animation?.animatedValue as Int
                    invalidate()
                }
            })
        } else {
            if (mLoadingAnimator?.isRunning!!) {
                mLoadingAnimator?.cancel()
            }
        }
        mLoadingAnimator?.start()
    }

    fun stopLoading() {
        loading = false
        // Cancelling leaves animValue at its last frame, but draw ignores it once loading is
        // false.
        mLoadingAnimator?.cancel()
    }

    /**
     * onRefresh comes from a click in the failed state, and onLoadFailed from
     * setMaskAndSourceBitmap.
     */
    interface ICaptchaListener {
        fun onRefresh()
        fun onLoadFailed()

    }

}
