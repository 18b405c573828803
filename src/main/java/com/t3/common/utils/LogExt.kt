/*
 * Writes tagged log lines through the xlog Log class, but only while debugGlobal is true. Each
 * message is prefixed with the calling class file, line number and method, taken from the current
 * thread's stack.
 */
package com.t3.common.utils

import com.t3.common.debugGlobal
import com.tencent.mars.xlog.Log
import java.util.Locale

const val LOG_STACK_INDEX = 5
const val LOG_METHOD_NAME = "log"
const val SUFFIX_JAVA = ".java"

@JvmOverloads
fun log(tag: String,
        message: String,
        type: LogType = LogType.LEVEL_DEBUG) {
    if (!debugGlobal) return
    when (type) {
        LogType.LEVEL_DEBUG -> Log.d(tag, message.wrapContent())
        LogType.LEVEL_INFO -> Log.i(tag, message.wrapContent())
        LogType.LEVEL_ERROR -> Log.e(tag, message.wrapContent())
        LogType.LEVEL_WARNING -> Log.w(tag, message.wrapContent())
        else -> Log.v(tag, message.wrapContent())
    }
}

fun logStackTrace(tag: String, ex: Throwable) = Log.printErrStackTrace(tag, ex,"")
 fun logFormat(tag: String, format: String, vararg args: Any) =
    log(tag, String.format(Locale.getDefault(), format, *args))

private fun String.wrapContent(): String {
    val stackTr = Thread.currentThread().stackTrace
    val s = stackTr[LOG_STACK_INDEX].let {
        if (it.methodName == LOG_METHOD_NAME) stackTr[LOG_STACK_INDEX + 1] else it
    }
    val str = s.className.split("\\.".toRegex()).let {
        if (it.isNotEmpty()) it[it.size - 1] + SUFFIX_JAVA
        else s.className
    }
    val className = str.let {
        if (it.contains("\\$".toRegex())) it.split("\\$".toRegex())[0] + SUFFIX_JAVA
        else it
    }
    return "[($className:${s.lineNumber})#${s.methodName}]:$this"
}
