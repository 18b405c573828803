/*
 * Draws a slider-puzzle picture. The base image is set with setImageBitmap, and a scaled mask and
 * a source piece are painted over it at the horizontal position swipeValue and at the fraction
 * offsetY of the height. setMaskAndSourceBitmap scales the pieces by the ratio of the view width
 * to the base width. The caller then moves the pieces with setCurrentSwipeValue, up to
 * getMaxSwipeValue. After the pieces, one overlay is painted, chosen in priority order: a loading
 * animation, a failure drawable with text when loaded is false, or a success icon with a message
 * after showSuccess.
 */
package com.t3.widget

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
import java.text.DecimalFormat

class SwipeCaptchaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
   : AppCompatImageView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * These are the view size used by every drawing step, and onMeasure reports them as the
     * measured size. They stay 0 until setSize or onSizeChanged gives them values.
     */
    var mWidth: Int = 0
    var mHeight: Int = 0
    /**
     * This is the piece size in pixels. It is 120 until applyBitmaps sets it to the scaled mask
     * size.
     */
    var mMaskBitmapWidth = 120
    var mMaskBitmapHeight = 120

    private var sourceBitmap: Bitmap? = null
    private var maskBitmap: Bitmap? = null
    /**
     * This is the left edge of both pieces in pixels, measured from the view's left side.
     */
    private var swipeValue = 0
    /**
     * offsetY is a fraction of mHeight. With mHeight 300 and offsetY 0.4, the pieces' top edge is
     * at 120.
     */
    private var offsetX = 0F
    private var offsetY = 0F
    /**
     * This is the view width divided by the base bitmap width. A 600 px view and a 300 px base
     * give 2.
     */
    private var scale: Float = 0F

    /**
     * While loading is true, draw shows the loading overlay regardless of loaded. loaded set to
     * false selects the failure overlay and makes clicks request a refresh.
     */
    private var loaded = true
    private var loading = false
    var mLoadingAnimator: ValueAnimator? = null
    /**
     * This holds the animator's current value, 0 to 31, which shifts the two loading drawables.
     */
    private var animatedValue = 0
    private var density: Float = resources!!.displayMetrics.density


    private var showSuccess = false
    private var successMessage: String? = null
    private var successTextPosition = Point()
    private var failedTextPosition = Point()

    var mICaptchaListener: ICaptchaListener? = null

    private val maskPaint: Paint = run {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    }

    private var leftDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.loading_left_drawable)
    private var rightDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.loading_right_drawable)

    private val successTextPaint: Paint = run {
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.parseColor("#FF8634")
        textPaint.textSize = density * 16
        textPaint
    }

    private var successIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_success)
    private var backgroundDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.white_bg)

    private var failedDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_failedtoload)

    private val failedTextPaint: Paint = run {
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.parseColor("#666666")
        textPaint.textSize = density * 16
        textPaint
    }

    private var failedText = "图片加载失败,请点击刷新"


    init {
        setOnClickListener(this)
    }

    interface ICaptchaListener {
        fun onRefresh()
        fun onReset()
    }

    override fun onClick(v: View?) {
        // Clicks only matter in the failed state. A loaded view ignores them.
        if (loaded.not()) {
            mICaptchaListener?.onRefresh()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        Log.d(javaClass.simpleName, "w $w h $h $mMaskBitmapWidth  $mMaskBitmapHeight")

        //计算提示文字坐标
        val textBound = Rect()
        failedTextPaint.getTextBounds(failedText, 0, failedText.length, textBound)
        //字体高度信息
        val fontMetricsInt = failedTextPaint.fontMetricsInt
        //计算Y点坐标
        val y = (measuredHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top
        // The y above places the text's bounding box vertically centered and gives its baseline.
        // The x here centers the measured text width horizontally.
        failedTextPosition.x = measuredWidth / 2 - textBound.width() / 2
        failedTextPosition.y = y
    }

    fun setOffset(x: Float, y: Float) {
        offsetX = x
        offsetY = y
    }

    /**
     * This only invalidates. A new width and height reach onMeasure only on the next layout pass.
     */
    fun setSize(w: Int, h: Int, mw: Int, mh: Int) {
        mMaskBitmapWidth = mw
        mMaskBitmapHeight = mh
        mWidth = w
        mHeight = h
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measure specs are ignored, so the view always takes mWidth by mHeight.
        setMeasuredDimension(mWidth, mHeight)
    }

    /**
     * A false loaded flag and a null base bitmap both clear the pieces, clear the image and call
     * onReset. Otherwise the base is shown with CENTER_CROP and the pieces are scaled to match it.
     * stopLoading runs first so that any loading overlay ends.
     */
    fun setMaskAndSourceBitmap(loaded: Boolean = true, maskBp: Bitmap?, baseBp: Bitmap?, sourceBp: Bitmap?) {
        this.loaded = loaded
        stopLoading()
        if (this.loaded) {
            if (baseBp == null) {
                // A missing base is treated as a failed load, so the failure overlay shows and
                // clicks ask for a refresh.
                this.loaded = false
                maskBitmap = null
                sourceBitmap = null
                setImageBitmap(null)
                mICaptchaListener?.onReset()
                return
            }
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageBitmap(baseBp)
            // Only the width is used, so each piece is scaled by the same factor on both axes.
            scale = (mWidth.toFloat()) / baseBp.width
            Log.d("SwipeCaptchaView", "setMaskAndSourceBitmap ${scale}")
            applyBitmaps(maskBp, sourceBp)
        } else {
            maskBitmap = null
            sourceBitmap = null
            setImageBitmap(null)
            mICaptchaListener?.onReset()
        }
    }

    private fun applyBitmaps(maskBp: Bitmap?, sourceBp: Bitmap?) {
        if (maskBp != null) {
            // With scale 2, a 60×50 mask becomes 120×100.
            mMaskBitmapWidth = (scale * maskBp.width).toInt()
            mMaskBitmapHeight = (scale * maskBp.height).toInt()
            maskBitmap = scaleBitmap(maskBp, mMaskBitmapWidth, mMaskBitmapHeight)
        }
        if (sourceBp != null) {
            // The source is stretched to the mask's size, not to its own, so both layers line up.
            // Without a new mask, the previous size or the default of 120 is used.
            sourceBitmap = scaleBitmap(sourceBp, mMaskBitmapWidth, mMaskBitmapHeight)
        }
        // The piece starts again from the left edge whenever new bitmaps arrive.
        swipeValue = 0
        invalidate()
    }

    /**
     * 设置当前滑动位置
     */
    fun setCurrentSwipeValue(currentSwipeValue: Int) {
        swipeValue = currentSwipeValue
        invalidate()
    }

    /**
     * 得到最大滑动距离
     */
    fun getMaxSwipeValue(): Int {
        // A 600 px view and a 120 px piece give 480, which puts the piece's right edge at the
        // view's right edge.
        return mWidth - mMaskBitmapWidth
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The pieces are drawn before the overlays, so any overlay covers them.
        maskBitmap?.let { canvas?.drawBitmap(it, swipeValue.toFloat(), mHeight * offsetY, null) }
        sourceBitmap?.let { canvas?.drawBitmap(it, swipeValue.toFloat(), mHeight * offsetY, null) }

        // The white background covers the whole view. The two drawables then move in mirror image
        // around the center.
        if (loading) {
            backgroundDrawable?.setBounds(0, 0, mWidth, mHeight)
            backgroundDrawable?.draw(canvas!!)

            leftDrawable?.apply {
                // (animatedValue - 15) runs from -15 to 16 dp. At 0 this drawable sits 15 dp left
                // of center while the right one sits 15 dp right of it. At 31 they have crossed by
                // 16 dp.
                setBounds(
                    (mWidth / 2 - intrinsicWidth / 2 + (animatedValue - 15) * density).toInt(),

                    mHeight / 2 - intrinsicHeight / 2,
                    (mWidth / 2 + intrinsicWidth / 2 + (animatedValue - 15) * density).toInt(),
                    mHeight / 2 + intrinsicHeight / 2
                )
            }

            leftDrawable?.draw(canvas!!)

            rightDrawable?.apply {
                setBounds(
                    (mWidth / 2 - intrinsicWidth / 2 + (15 - animatedValue) * density).toInt(),
                    mHeight / 2 - intrinsicHeight / 2,
                    (mWidth / 2 + intrinsicWidth / 2 + (15 - animatedValue) * density).toInt(),
                    mHeight / 2 + intrinsicHeight / 2
                )
            }

            rightDrawable?.draw(canvas!!)
        } else if (!loaded) {
            // The failure drawable is centered, then raised by 40 px.
            failedDrawable?.apply {
                setBounds(
                    mWidth / 2 - intrinsicWidth / 2,
                    mHeight / 2 - intrinsicHeight / 2 - 40,
                    mWidth / 2 + intrinsicWidth / 2,
                    mHeight / 2 + intrinsicHeight / 2 - 40
                )
            }

            failedDrawable?.draw(canvas!!)

            // The text uses its centered baseline, moved by half the drawable's height minus 80.
            canvas?.drawText(
                failedText, failedTextPosition.x.toFloat(),
                failedTextPosition.y.toFloat() + (failedDrawable!!.intrinsicHeight / 2 - 80),
                failedTextPaint
            )

        } else if (showSuccess) {

            backgroundDrawable?.setBounds(0, 0, mWidth, mHeight)
            backgroundDrawable?.draw(canvas!!)

            successIcon?.apply {
                setBounds(
                    mWidth / 2 - intrinsicWidth / 2,
                    mHeight / 2 - intrinsicHeight / 2 - 40,
                    mWidth / 2 + intrinsicWidth / 2,
                    mHeight / 2 + intrinsicHeight / 2 - 40
                )
            }

            successIcon?.draw(canvas!!)

            // A null message, which showSuccess sets when time is 0, leaves only the icon.
            // Returning here skips only the text, since nothing follows it.
            if (TextUtils.isEmpty(successMessage)) {
                return
            }

            canvas?.drawText(
                successMessage!!, successTextPosition.x.toFloat(),
                successTextPosition.y.toFloat() + (successIcon!!.intrinsicHeight / 2),
                successTextPaint
            )

        }
    }

    /**
     * Each axis is scaled on its own, so the aspect ratio can change. Going from 60×50 to 120×120
     * scales by 2 and 2.4.
     */
    private fun scaleBitmap(bitmap: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {

        if (bitmap == null) {
            return null
        }
        // 获得图片的宽高
        val width = bitmap.width
        val height = bitmap.height
        // 计算缩放比例
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
    }

    fun setICaptchaListener(listener: ICaptchaListener) {
        this.mICaptchaListener = listener
    }



    /**
     * time is in milliseconds and is shown in seconds with one decimal, so 1530 shows as 1.5. The
     * text position comes from the measured size. swipeValue is left unchanged.
     */
    fun showSuccess(time: Long = 0) {

        stopLoading()

        loaded = true

        successMessage = "只用了${DecimalFormat("0.0").format(time.toFloat() / 1000)}S，这速度简直完美"
        val textBound = Rect()
        successTextPaint.getTextBounds(successMessage, 0, successMessage!!.length, textBound)

        //字体高度信息
        val fontMetricsInt = successTextPaint.fontMetricsInt
        //计算Y点坐标
        val y = (measuredHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top
        val x = measuredWidth / 2 - textBound.width() / 2

        successTextPosition.x = x
        successTextPosition.y = y

        // With time 0, the position is still computed from the formatted text, but the message is
        // dropped so that only the icon is drawn.
        if (time == 0L) {
            successMessage = null
        }

        showSuccess = true

        invalidate()
    }

    /**
     * This clears the success and failure overlays. The piece keeps its position unless
     * resetSwipeValue is true.
     */
    fun resetSwipe(resetSwipeValue: Boolean) {
        stopLoading()
        showSuccess = false
        loaded = true
        if (resetSwipeValue) {
            swipeValue = 0
        }
        invalidate()
    }

    /**
     * The animator is built once. It runs 0→31→0 forever, 500 ms each way, and every update stores
     * the value and redraws. Calling this again cancels a running animator and restarts it from
     * the beginning.
     */
    fun startLoading() {
        loading = true
        if (mLoadingAnimator == null) {
            mLoadingAnimator = ValueAnimator.ofInt(0, 31)
            mLoadingAnimator?.duration = 500
            mLoadingAnimator?.repeatMode = ValueAnimator.REVERSE
            mLoadingAnimator?.repeatCount = ValueAnimator.INFINITE
            mLoadingAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    animatedValue = animator.animatedValue as Int
                    invalidate()
                }
            })
        } else {
            if (mLoadingAnimator!!.isRunning) {
                mLoadingAnimator!!.cancel()
            }
        }

        mLoadingAnimator?.start()
    }

    /**
     * This does not invalidate. The callers that draw again afterwards (resetSwipe, showSuccess,
     * applyBitmaps) repaint without the overlay.
     */
    fun stopLoading() {
        loading = false
        mLoadingAnimator?.cancel()
    }
}
