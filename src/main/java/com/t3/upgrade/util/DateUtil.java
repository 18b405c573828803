/*
 * Formats a Date with a pattern in the default locale, creating a new SimpleDateFormat per call so
 * no formatter is shared across threads.
 */
package com.t3.upgrade.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    /**
     * 例：20200131，与日志文件名中的日期同格式
     */
    public static final String PATTERN_YMD3 = "yyyyMMdd";

    private DateUtil() {
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
