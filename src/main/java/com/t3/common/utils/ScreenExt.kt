/*
 * Collects screen helpers for unit conversion, display size, system bar sizes, screenshots, a
 * fade-out transition and status bar styling. screenWidth and screenHeight set the crop bounds for
 * both snapshot functions, and getStatusHeight supplies the top margin that setImmersionStatusBar
 * adds to an optional view. The two size getters read display metrics through contextGlobal, not
 * through a passed context. setImmersionStatusBar marks an adjusted view with a tag so that a
 * later call does not add the margin again.
 */
package com.t3.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.support.annotation.ColorInt
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.t3.common.contextGlobal

import kotlin.jvm.JvmOverloads

/**
 * applyDimension multiplies by the display density and toInt truncates, so 10 dp at density 2.75
 * gives 27.5 and returns 27 rather than 28.
 */
fun dp2px(context: Context, dp: Float): Int
        = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

/**
 * Uses the scaled density, so the result also follows the user's font size setting.
 */
fun sp2px(context: Context, sp: Float): Int
        = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()

/**
 * Returns an unrounded Float, so dp2px followed by px2dp need not give back the original value
 * because dp2px truncates.
 */
fun px2dp(context: Context, px: Float): Float
        = px / context.resources.displayMetrics.density

fun px2sp(context: Context, px: Float): Float
        = px / context.resources.displayMetrics.scaledDensity

/**
 * Recomputed on every read, so the value follows the display's current metrics, for example after
 * rotation.
 */
val screenWidth: Int
    get() {
        val dm = DisplayMetrics()
        val wm = contextGlobal.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }

val screenHeight: Int
    get() {
        val dm = DisplayMetrics()
        val wm = contextGlobal.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

/**
 * Looks up the framework dimension by name and returns 0 when the platform does not define it.
 */
internal fun getStatusHeight(context: Context): Int {
    val statusHeight: Int
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    statusHeight = if (resourceId > 0) {
        context.resources.getDimensionPixelSize(resourceId)
    } else 0
    return statusHeight
}

/**
 * 导航栏高度，没有导航栏时返回 -1
 */
internal fun getNavigationBarHeight(context: Context): Int {
    // Returns -1 both when the framework flag says there is no navigation bar and when the flag is
    // present but the height dimension is missing.
    val resources = context.resources
    val id1 = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    var hasNavigationBar = false
    if (id1 > 0) {
        hasNavigationBar = resources.getBoolean(id1)
    }
    if (hasNavigationBar) {
        val id2 = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (id2 > 0) {
            return resources.getDimensionPixelSize(id2)
        }
    }
    return -1
}

/**
 * Captures the decor view's drawing cache and crops it to the full screen size from the top-left
 * corner, so the status bar area is included.
 */
internal fun snapShotWithStatusBar(activity: Activity): Bitmap {
    val view = activity.window.decorView
    view.isDrawingCacheEnabled = true
    view.buildDrawingCache()
    val bmp = view.drawingCache
    val width = screenWidth
    val height = screenHeight
    // The crop must lie inside the cached bitmap, or createBitmap throws.
    val bp = Bitmap.createBitmap(bmp, 0, 0, width, height)
    // The cache is destroyed only after the crop is made, so the returned bitmap is the result of
    // createBitmap.
    view.destroyDrawingCache()
    return bp
}

internal fun snapShotWithoutStatusBar(activity: Activity): Bitmap {
    val view = activity.window.decorView
    view.isDrawingCacheEnabled = true
    view.buildDrawingCache()
    val bmp = view.drawingCache
    val frame = Rect()
    activity.window.decorView.getWindowVisibleDisplayFrame(frame)
    // The top of the visible display frame is taken as the status bar height.
    val statusBarHeight = frame.top

    val width = screenWidth
    val height = screenHeight
    // Starts the crop below the status bar and shortens it by the same amount, e.g. a 1920 px
    // screen with frame.top 72 gives 1848 rows starting at y = 72.
    val bp = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height - statusBarHeight)
    view.destroyDrawingCache()
    return bp
}

/**
 * Covers the window with a full-size view showing getCacheBitmap and fades it from opaque to
 * transparent over duration milliseconds, so the old image dissolves into the current content.
 */
fun Activity.showScreenAnimation(duration: Long) {
    window.decorView.apply {
        // If the decor view is not a ViewGroup, nothing is added and no animation runs.
        if (this is ViewGroup) {
            val bgView = View(this@showScreenAnimation)
            bgView.background = BitmapDrawable(this@showScreenAnimation.resources, getCacheBitmap())
            // Added as the last child, so it is drawn above the existing content until it is
            // removed.
            addView(bgView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            ObjectAnimator.ofFloat(bgView, "alpha", 1f, 0f).apply {
                this.duration = duration
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Removes the overlay from the decor view once the fade ends, leaving the
                        // hierarchy as it was before the call.
                        removeView(bgView)
                    }
                })
            }.start()
        }
    }
}

/**
 * 设置沉浸式状态栏
 * @param view 不为空时为其增加状态栏高度的上边距
 */
@JvmOverloads fun Activity.setImmersionStatusBar(transparent: Boolean = false, darkMode: Boolean = true,
                                                 view: View? = null, translucentNavigation: Boolean = false) {
    // Below Lollipop the call returns without changing anything, and the view margin is not
    // adjusted.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        return
    }
    // Throws if the activity has no content frame.
    val content = findViewById<ViewGroup>(android.R.id.content)!!
    if (transparent) {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (translucentNavigation) {
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }
        // The first child of the content frame gets fitsSystemWindows so that its content is
        // padded clear of the system bars the window now draws under.
        if (content.childCount > 0) {
            (content.getChildAt(0) as? ViewGroup)?.run {
                fitsSystemWindows = true
                clipToPadding = true
            }
        }
    }
    // These steps run whether or not transparent is set: the status bar is made transparent and
    // the layout extends beneath it.
    window.run {
        statusBarColor = Color.TRANSPARENT
        // Light status bar icons exist only from API 23, hence the version check; darkMode adds
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark icons.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The assignment replaces every system UI visibility flag, so flags set elsewhere
            // before this call are cleared.
            decorView.systemUiVisibility = if (darkMode) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }
    view?.run {
        val tag = getTag(TAG_STATUS_BAR_OFFSET_INDEX)
        // The tag marks a view that already received the offset, so repeated calls do not add the
        // status bar height twice.
        if (tag != null && tag as Boolean) {
            return
        }
        (layoutParams as ViewGroup.MarginLayoutParams).run {
            setMargins(leftMargin,
                    topMargin + getStatusHeight(this@setImmersionStatusBar),
                    rightMargin, bottomMargin)
        }
        setTag(TAG_STATUS_BAR_OFFSET_INDEX, true)
    }
}

/**
 * 计算状态栏颜色
 *
 * @param color color值
 * @param alpha alpha值
 * @return 最终的状态栏颜色
 */
@ColorInt private fun calculateStatusColor(@ColorInt color: Int, alpha: Int): Int {
    // With alpha 0 the input color is returned unchanged, including its own alpha byte.
    if (alpha == 0) {
        return color
    }
    // Darkens each channel by the factor 1 - alpha/255, rounding to the nearest integer, e.g. red
    // 200 with alpha 51 gives a = 0.8 and 160.
    val a = 1 - alpha / 255f
    var red = color shr 16 and 0xff
    var green = color shr 8 and 0xff
    var blue = color and 0xff
    red = (red * a + 0.5).toInt()
    green = (green * a + 0.5).toInt()
    blue = (blue * a + 0.5).toInt()
    // The result is always fully opaque, whatever alpha the input color had.
    return 0xff shl 24 or (red shl 16) or (green shl 8) or blue
}

/**
 * Key for the view tag that setImmersionStatusBar uses to mark views whose top margin it has
 * already offset.
 */
private const val TAG_STATUS_BAR_OFFSET_INDEX = -10
