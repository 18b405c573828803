/*
 * Context helpers that show a short or long toast and launch an activity chosen by type parameter.
 */
package com.t3.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * Context Ext
 *
 */

/**
 * 显示一个短 Toast 信息
 */
fun Context.showToast(content: String) {
    Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
}

/**
 * 显示一个长 Toast 信息
 */
fun Context.showToastLong(content: String) {
    Toast.makeText(this, content, Toast.LENGTH_LONG).show()
}

/**
 * 启动到另外一个Activity
 */
inline fun <reified T : Activity> Context.startActivity() {
    // reified keeps T at runtime, so the class literal can be built without passing a Class.
    val intent = Intent(this, T::class.java)
    startActivity(intent)
}
