package com.t3.common.utils

import android.support.v4.view.ViewCompat
import android.view.View
import java.text.DecimalFormat

/**
 * 此文件用于处理常用的扩展函数，如double转String等
 *
 */

/** 将Double转换为精确的字符串
 *
 * @param value 输入精度为0时返回
 */
fun Double.accuracyNum(value: Int) = if (value == 0) {
    // Precision 0 truncates toward zero: 3.9 gives 3, -3.9 gives -3.
    this.toLong().toString()
} else {
    // Pattern has value decimal places, e.g. 2 gives "#.00" and 3.14159 becomes 3.14; "#" drops a
    // leading zero, so 0.5 becomes ".5".
    DecimalFormat(StringBuilder("#.0").also {
        for (i in 1 until value) {
            it.append("0")
        }
    }.toString()).format(this)
}

/**
 * 尝试执行某个方法，如果出现异常会执行catch
 * Try Catch某个方法执行
 * @param block 要进行执行的方法
 * @param onCatch block如果发生异常执行的方法
 * @return 如果执行发生异常发返回true,否则返回false
 */
fun tryMethod(block: () -> Unit): Boolean = tryMethod(block, null)

fun tryMethod(block: () -> Unit, onCatch: (() -> Unit)? = null): Boolean {
    return try {
        block()
        false
    } catch (e: Exception) {
        log("zdd", e.message ?: "catch exception")
        onCatch?.invoke()
        // Returns true on failure and false on success.
        true
    }
}

/**
 * 这个方法是为了解决view在onCreate时，没有layout完成时
 * 获取view的高、宽、坐标位置
 * @param block view任意可用时执行的方法
 */
fun View.layoutAvailable(block: () -> Unit) {
    if (ViewCompat.isLaidOut(this)) block() else addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        /**
         * Called when the layout bounds of a view changes due to layout processing.
         *
         * @param v The view whose state has changed.
         * @param left The new value of the view's left property.
         * @param top The new value of the view's top property.
         * @param right The new value of the view's right property.
         * @param bottom The new value of the view's bottom property.
         * @param oldLeft The previous value of the view's left property.
         * @param oldTop The previous value of the view's top property.
         * @param oldRight The previous value of the view's right property.
         * @param oldBottom The previous value of the view's bottom property.
         */
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed before block runs, so block runs once even if layout happens again.
            this@layoutAvailable.removeOnLayoutChangeListener(this)
            block()
        }
    })
}
