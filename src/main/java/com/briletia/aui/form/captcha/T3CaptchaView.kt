/*
 * Runs a slider captcha. It inflates its own layout, reads its sizes from attributes, feeds the
 * seek bar's progress into T3SwipeCaptchaView and reports refreshes and swipe results through
 * CallBack. The host calls setCaptchaData to enable dragging. Releasing the thumb disables the
 * bar, starts the loading animation and reports a fraction. The host then calls showResult, which
 * stops loading and either shows success or re-enables the bar with an error. Child views are
 * bound in onFinishInflate, so the setters that touch them need that callback to have run first.
 */
package com.briletia.aui.form.captcha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.briletia.aui.form.R

/**
 * Description: 滑块验证码集成View
 */
class T3CaptchaView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    /**
     * 屏幕密度
     */
    private var density = resources.displayMetrics.density
    /**
     * 验证码滑动条
     */
    private lateinit var dragSeekBar: SeekBar
    /**
     * 验证码View
     */
    private lateinit var t3SwipeCaptchaView: T3SwipeCaptchaView
    /**
     * 验证失败提示view
     */
    private lateinit var errorTextView: TextView
    /**
     * 刷新imageView
     */
    private lateinit var refreshImageView: ImageView

    /**
     * 验证码宽度
     */
    private var captchaWidth = 0
    /**
     * 验证码高度
     */
    private var captchaHeight = 0
    /**
     * 滑块蒙版宽度
     */
    private var maskWidth = 0
    /**
     * 滑块蒙版高度
     */
    private var maskHeight = 0
    /**
     * 滑块蒙版drawableId
     */
    private var maskDrawableRes = 0

    /**
     * Reset at each drag start. showResult(true) passes the milliseconds elapsed since then to
     * showSuccess.
     */
    private var touchStartTime = System.currentTimeMillis()
    private var callBack: CallBack? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_aui_captcha_view, this)
        gravity = Gravity.CENTER_HORIZONTAL
        // Sizes default to a 150x80 dp captcha and a 30x30 dp mask, scaled by density: at density
        // 2 that gives 300x160 px and 60x60 px. A maskDrawable id of 0 falls back to
        // aui_slide_mask below.
        context.theme.obtainStyledAttributes(attrs, R.styleable.T3CaptchaView, defStyleAttr, 0).also {
            captchaWidth = it.getDimension(R.styleable.T3CaptchaView_captchaWidth, 150 * density).toInt()
            captchaHeight = it.getDimension(R.styleable.T3CaptchaView_captchaHeight, 80 * density).toInt()
            maskWidth = it.getDimension(R.styleable.T3CaptchaView_maskWidth, 30 * density).toInt()
            maskHeight = it.getDimension(R.styleable.T3CaptchaView_maskHeight, 30 * density).toInt()
            maskDrawableRes = it.getResourceId(R.styleable.T3CaptchaView_maskDrawable, 0)
        }.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Starts hidden and is shown only by a failed showResult that carries a message.
        errorTextView = findViewById<TextView>(R.id.error_tip)!!.also { it.visibility = View.GONE }
        refreshImageView = findViewById(R.id.icon_refresh)!!
        dragSeekBar = findViewById(R.id.dragBar)!!
        t3SwipeCaptchaView = findViewById(R.id.swipeCaptchaView)!!

        dragSeekBar.setOnSeekBarChangeListener(this)
        refreshImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clicks are ignored while the loading animator runs. A null animator counts as
                // not running, so the refresh goes ahead.
                if (t3SwipeCaptchaView.mLoadingAnimator?.isRunning != true) {
                    disableDrag()
                    callBack?.onRefresh()
                    errorTextView.visibility = View.GONE
                }
            }
        })
        // Pushes the attribute sizes into the captcha view. setCaptchaWidth repeats this call
        // later with new values.
        t3SwipeCaptchaView.updateLayout(captchaWidth, captchaHeight, maskWidth, maskHeight)
        if (maskDrawableRes > 0) {
            dragSeekBar.thumb = ContextCompat.getDrawable(context, maskDrawableRes)
        } else {
            dragSeekBar.thumb = ContextCompat.getDrawable(context, R.drawable.aui_slide_mask)
        }
        // Here the offset is 5 dp converted to pixels, while setCaptchaData uses a raw 10 px.
        dragSeekBar.thumbOffset = (5 * density).toInt()

        t3SwipeCaptchaView.setICaptchaListener(object : T3SwipeCaptchaView.ICaptchaListener {
            override fun onRefresh() {
                dragSeekBar.progress = 0
                disableDrag()
                callBack?.onRefresh()
            }

            // Removing the thumb and disabling the bar leaves nothing to drag until setCaptchaData
            // supplies new images.
            override fun onLoadFailed() {
                dragSeekBar.progress = 0
                dragSeekBar.thumb = null
                dragSeekBar.thumbOffset = 0
                dragSeekBar.isEnabled = false
            }
        })
    }

    /**
     * 设置验证码宽度，高度按照设置的比例重新计算
     *
     * @param width       　验证码宽度
     * @param aspectRatio 验证码宽高比
     */
    fun setCaptchaWidth(width: Int, aspectRatio: Float): T3CaptchaView {
        captchaWidth = width
        // Height is width divided by the ratio, truncated: width 300 with ratio 1.5 gives 200, and
        // ratio 1.6 gives 187.
        captchaHeight = (captchaWidth / aspectRatio).toInt()
        t3SwipeCaptchaView.updateLayout(captchaWidth, captchaHeight, maskWidth, maskHeight)
        return this
    }

    /**
     * 设置提示文字可见，设置后验证码的刷新icon会影藏
     *
     * @param visible 是否可见
     */
    fun setIconTipsVisible(visible: Boolean = false): T3CaptchaView {
        if (visible) {
            refreshImageView.visibility = View.GONE
            // getIconTipsView looks the view up again on every call.
            getIconTipsView().visibility = View.VISIBLE
        } else {
            refreshImageView.visibility = View.VISIBLE
            getIconTipsView().visibility = View.GONE
        }
        return this
    }

    /**
     * 获取提示文字view
     *
     * @return TextView
     */
    fun getIconTipsView(): TextView {
        return findViewById<TextView>(R.id.icon_tips)!!
    }

    fun setCaptchaData(offsetX: Float, offsetY: Float, maskBitmap: Bitmap, sourceBitmap: Bitmap, refreshIconBitmap: Bitmap?): T3CaptchaView {
        // Returns the bar to progress 0 and resets the captcha state before the new offset and
        // bitmaps are applied.
        resetDragBar(true)
        t3SwipeCaptchaView.setOffset(offsetX, offsetY)
        t3SwipeCaptchaView.setMaskAndSourceBitmap(true, maskBitmap, sourceBitmap, refreshIconBitmap)
        dragSeekBar.isEnabled = true

        val thumb = if (maskDrawableRes > 0) {
            ContextCompat.getDrawable(context, maskDrawableRes)
        } else {
            ContextCompat.getDrawable(context, R.drawable.aui_slide_mask)
        }?.also {
            // The thumb needs explicit bounds at its intrinsic size, or it would not be drawn with
            // a proper size.
            it.bounds = Rect(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }
        dragSeekBar.thumb = thumb
        dragSeekBar.thumbOffset = 10
        return this
    }

    /**
     * reset
     */
    fun reset() {
        // Clears loading and the bitmaps only. The seek bar keeps its enabled state and progress.
        t3SwipeCaptchaView.stopLoading()
        t3SwipeCaptchaView.setMaskAndSourceBitmap(false, null, null, null)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Forwarded even when fromUser is false, so resetting progress to 0 in code also moves the
        // piece back.
        t3SwipeCaptchaView.setCurrentSwipeValue(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // The maximum is refreshed at every touch start, so progress is measured in the captcha
        // view's swipe range.
        dragSeekBar.max = t3SwipeCaptchaView.getMaxSwipeValue()
        touchStartTime = System.currentTimeMillis()
        errorTextView.visibility = View.GONE
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        disableDrag()
        callBack?.run {
            // The fraction is progress divided by the captcha view's mWidth: progress 120 with
            // mWidth 300 reports 0.4.
            onSwipe(seekBar?.progress!!.toFloat() / t3SwipeCaptchaView.mWidth)
        }
    }

    /**
     * 禁止拖动滑块并开始加载
     */
    fun disableDrag() {
        // Shared by thumb release and both refresh paths. The bar stays disabled until
        // resetDragBar or setCaptchaData enables it.
        dragSeekBar.isEnabled = false
        t3SwipeCaptchaView.loadAnimStart()
    }

    /**
     * 显示验证结果
     */
    fun showResult(isSuccess: Boolean, message: String? = null) {
        t3SwipeCaptchaView.stopLoading()
        if (isSuccess) {
            // After success the refresh icon is disabled, and the drag bar stays disabled from the
            // release.
            t3SwipeCaptchaView.showSuccess(System.currentTimeMillis() - touchStartTime)
            refreshImageView.isEnabled = false
        } else {
            // On failure the bar is re-enabled but keeps its position. A null message leaves the
            // error text hidden.
            resetDragBar(false)
            message?.also {
                errorTextView.text = it
                errorTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 重置滑动条状态
     *
     * @param isReset 是否重置滑块位置到初始状态
     */
    fun resetDragBar(isReset: Boolean) {
        t3SwipeCaptchaView.resetState(isReset)
        dragSeekBar.isEnabled = true
        // With false, the progress is kept, so the piece stays where it was released.
        if (isReset)
            dragSeekBar.progress = 0
    }

    fun setCallBack(callBack: CallBack): T3CaptchaView {
        this.callBack = callBack
        return this
    }

    /**
     * onRefresh fires for the refresh icon and for refreshes started by the captcha view. onSwipe
     * fires once per thumb release.
     */
    interface CallBack {
        fun onRefresh()

        fun onSwipe(fraction: Float)
    }
}
