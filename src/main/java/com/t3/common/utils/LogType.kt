/*
 * Five log levels ordered from verbose to error, so ordinal follows severity.
 */
package com.t3.common.utils

/**
 * 日志级别，见 log
 */
enum class LogType {
    LEVEL_VERBOSE,
    LEVEL_DEBUG,
    LEVEL_INFO,
    LEVEL_WARNING,
    LEVEL_ERROR
}
