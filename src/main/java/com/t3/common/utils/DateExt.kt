/*
 * Formats timestamps and current time with SimpleDateFormat, converts between millis and GMT
 * strings, computes a Monday-based week number, and renders durations as mm:ss. Each call builds
 * its own formatter, so no formatter instance is shared between calls.
 */
package com.t3.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date相关 Ext
 *
 */

/**
 * 时间戳按指定格式转String
 */
fun Long.toDateTime(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(this))

/**
 * 时间戳转国际标准时间
 * Thu, 01 Jan 1970 00:00:00 GMT
 */
fun Long.toGMT(): String {
    // Locale.US keeps English day and month names, and the zone is fixed to GMT whatever the
    // device zone.
    val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
    format.timeZone = TimeZone.getTimeZone("GMT")
    return format.format(Date(this))
}

/**
 * 国际标准时间转时间戳String
 * Thu, 01 Jan 1970 00:00:00 GMT
 */
fun String.gmtToLong(): Long {
    // Empty input yields the current time; text that does not match the pattern makes parse throw.
    if (this.isEmpty()) return System.currentTimeMillis()
    val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
    format.timeZone = TimeZone.getTimeZone("GMT")
    return format.parse(this)!!.time
}

/**
 * 获取当前时间，格式为yyyy-MM-dd HH:mm:ss
 */
val currentTime: String get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())


/**
 * 获取当前时间，格式为yyyy-MM-dd
 */
fun getDayTime(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

/**
 * 获取当前时间是当前年的第几周
 */
fun Date.getWeekOfYear(): Int {
    val calendar = Calendar.getInstance()
    calendar.firstDayOfWeek = Calendar.MONDAY
    calendar.time = this
    // The week number is shifted down by one, and a result of 0 becomes 52; e.g. week 1 gives 52
    // and week 10 gives 9.
    val weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR) - 1
    return when {
        weekOfYear == 0 -> 52
        weekOfYear <= 0 -> 1
        else -> weekOfYear
    }
}

/**
 * 将时间戳转换成分钟和秒 例如：02:30
 */
fun Long.toMinuteAndSecond(): String {
    // Whole hours are dropped; e.g. 9,000,000 ms (2.5 h) leaves 1,800,000, so 30 minutes, 0
    // seconds and "30:00".
    val hours = this % (1000 * 60 * 60)
    val minutes = hours / (1000 * 60)
    val millis = this % (1000 * 60)
    val seconds = millis / 1000
    return "${if (minutes < 10) "0" else ""}$minutes:${if (seconds < 10) "0" else ""}$seconds"
}

/**
 * 传入秒 转分钟
 */
fun Int.toMinuteAndSecond(): String {
    // Whole hours are dropped; e.g. 150 gives 2 minutes and 30 seconds, so "02:30".
    val minutes = this % (60 * 60) / 60
    val seconds = this % 60
    return "${if (minutes < 10) "0" else ""}$minutes:${if (seconds < 10) "0$seconds" else "$seconds"}"
}

/**
 * 传入秒 转分钟
 */
fun Int.toMinute(): Int {
    // Rounds to the nearest minute: 150 gives 2 + 30/30 = 3, while 149 gives 2 + 29/30 = 2.
    val minutes = this % (60 * 60) / 60
    val millis = this % 60
    return minutes + millis / 30
}
