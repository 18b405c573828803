/*
 * A slider captcha: it inflates a layout holding a SwipeCaptchaView puzzle, a SeekBar slider, an
 * error line and a refresh icon, and drives the puzzle from the slider. The caller supplies images
 * through showCaptcha. When the user lets go, the slider is disabled, loading starts and
 * CallBack.onSwiped reports the drag as a fraction of the puzzle width. The caller answers with
 * finishVerify, which shows success or re-enables dragging with optional error text. Refresh taps
 * and the puzzle's refresh event both ask the caller for a new captcha through CallBack.onReset.
 */
package com.t3.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * @description 极简拖拽组件
 */
class CaptchaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    private lateinit var swipeCaptchaView: SwipeCaptchaView
    private lateinit var dragSeekBar: SeekBar
    private lateinit var errorTextView: TextView
    private lateinit var refreshImageView: ImageView
    private var callBack: CallBack? = null
    /**
     * Set when each drag starts; finishVerify subtracts it from the current time to get the
     * elapsed milliseconds passed to showSuccess.
     */
    private var lastStartTime: Long = System.currentTimeMillis()
    private var density = resources.displayMetrics.density    //屏幕密度
    private var captchaWidth = 0
    private var captchaHeight = 0
    private var maskWidth = 0
    private var maskHeight = 0
    private var maskDrawableRes = 0


    init {
        LayoutInflater.from(context).inflate(R.layout.captcha_view_layout, this)
        this.gravity = Gravity.CENTER_HORIZONTAL
        context.theme.obtainStyledAttributes(attrs, R.styleable.CaptchaView, defStyleAttr, 0).apply {
            // Unset sizes fall back to density-scaled defaults, e.g. at density 2 the puzzle is
            // 300x160 px and the mask 60x60 px; getDimension returns pixels, truncated by toInt.
            captchaWidth = (getDimension(R.styleable.CaptchaView_captchaWidth, 150 * density)).toInt()
            captchaHeight = (getDimension(R.styleable.CaptchaView_captchaHeight, 80 * density)).toInt()
            maskWidth = (getDimension(R.styleable.CaptchaView_maskWidth, 30f * density)).toInt()
            maskHeight = (getDimension(R.styleable.CaptchaView_maskHeight, 30f * density)).toInt()
            maskDrawableRes = getResourceId(R.styleable.CaptchaView_maskDrawable, 0)
            recycle()
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        errorTextView = findViewById(R.id.error_tip)!!
        errorTextView.visibility = View.GONE
        refreshImageView = findViewById(R.id.icon_refresh)!!
        dragSeekBar = findViewById(R.id.dragBar)!!
        swipeCaptchaView = findViewById(R.id.swipeCaptchaView)!!
        dragSeekBar.setOnSeekBarChangeListener(this)
        refreshImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps are ignored while the puzzle's loading animator runs; a null animator
                // counts as not running.
                if (swipeCaptchaView.mLoadingAnimator?.isRunning != true) {
                    disableDrag()
                    callBack?.onReset()
                    errorTextView.visibility = View.GONE
                }
            }
        })

        // The child views exist only after inflation finishes, so the attribute sizes and thumb
        // are applied here rather than in init.
        swipeCaptchaView.setSize(captchaWidth, captchaHeight, maskWidth, maskHeight)
        if (maskDrawableRes > 0) {
            dragSeekBar.thumb = ContextCompat.getDrawable(context, maskDrawableRes)
        } else {
            dragSeekBar.thumb = ContextCompat.getDrawable(context, R.drawable.slide_mask)
        }
        dragSeekBar.thumbOffset = (5 * density).toInt()
        swipeCaptchaView.setICaptchaListener(object : SwipeCaptchaView.ICaptchaListener {
            override fun onRefresh() {
                dragSeekBar.progress = 0
                disableDrag()
                callBack?.onReset()
            }

            // Hides and disables the slider thumb; showCaptcha restores a thumb and enables the
            // bar again.
            override fun onReset() {
                dragSeekBar.progress = 0
                dragSeekBar.thumb = null
                dragSeekBar.thumbOffset = 0
                dragSeekBar.isEnabled = false
            }

        })
    }


    fun setCaptchaSize(width: Int, ratio: Float): CaptchaView {
        captchaWidth = width
        // Height follows from width, e.g. width 300 with ratio 1.5 gives height 200.
        captchaHeight = (captchaWidth / ratio).toInt()
        swipeCaptchaView.setSize(captchaWidth, captchaHeight, maskWidth, maskHeight)
        return this
    }

    fun setRefreshVisible(visible: Boolean = false): CaptchaView {
        if (visible) {
            refreshImageView.visibility = View.GONE
            getIconTipsView().visibility = View.VISIBLE
        } else {
            refreshImageView.visibility = View.VISIBLE
            getIconTipsView().visibility = View.GONE
        }
        return this
    }

    fun getIconTipsView(): TextView =
            findViewById(R.id.icon_tips)!!

    /**
     * x and y go to the puzzle's setOffset; the thumb drawable is rebuilt with bounds at its
     * intrinsic size, because the puzzle's onReset may have set the thumb to null.
     */
    fun showCaptcha(x: Float, y: Float, maskBitmap: Bitmap, sourceBitmap: Bitmap, bitmap: Bitmap?): CaptchaView {
        setDragReady(true)
        swipeCaptchaView.setOffset(x, y)
        swipeCaptchaView.setMaskAndSourceBitmap(true, maskBitmap, sourceBitmap, bitmap)
        dragSeekBar.isEnabled = true
        var thumbDrawable: Drawable? = null
        if (maskDrawableRes > 0) {
            thumbDrawable = ContextCompat.getDrawable(context, maskDrawableRes)
        } else {
            thumbDrawable = ContextCompat.getDrawable(context, R.drawable.slide_mask)
        }
        if (thumbDrawable != null) {
            thumbDrawable.bounds = Rect(0, 0, thumbDrawable.intrinsicWidth, thumbDrawable.intrinsicHeight)
        }
        dragSeekBar.thumb = thumbDrawable
        dragSeekBar.thumbOffset = 10
        return this
    }

    fun reset() {
        swipeCaptchaView.stopLoading()
        swipeCaptchaView.setMaskAndSourceBitmap(false, null, null, null)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        swipeCaptchaView.setCurrentSwipeValue(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // The range is read from the puzzle at every drag start, so a size change between captchas
        // is picked up.
        dragSeekBar.max = swipeCaptchaView.getMaxSwipeValue()
        lastStartTime = System.currentTimeMillis()
        errorTextView.visibility = View.GONE
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        disableDrag()
        // The reported value is progress divided by the puzzle's mWidth, e.g. progress 120 on a
        // width of 300 gives 0.4.
        callBack?.onSwiped(seekBar!!.progress.toFloat() / swipeCaptchaView.mWidth)
    }

    fun disableDrag() {
        dragSeekBar.isEnabled = false
        swipeCaptchaView.startLoading()
    }

    /**
     * On success the refresh icon is disabled. On failure, setDragReady(false) re-enables the
     * slider at its current position, and text, when given, is shown.
     */
    fun finishVerify(result: Boolean, text: String? = null) {
        swipeCaptchaView.stopLoading()
        if (result) {
            swipeCaptchaView.showSuccess(System.currentTimeMillis() - lastStartTime)
            refreshImageView.isEnabled = false
        } else {
            setDragReady(false)
            if (text != null) {
                errorTextView.text = text
                errorTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The flag is also passed to resetSwipe; only true returns the thumb to 0.
     */
    fun setDragReady(reset: Boolean) {
        swipeCaptchaView.resetSwipe(reset)
        dragSeekBar.isEnabled = true
        if (reset) {
            dragSeekBar.progress = 0
        }
    }

    fun setCallBack(callBack: CallBack): CaptchaView {
        this.callBack = callBack
        return this
    }

    interface CallBack {
        fun onSwiped(progress: Float)
        fun onReset()
    }
}
