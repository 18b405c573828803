package com.t3.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for messages, notices, file names and count-downs.
 */
public class TimeUtils {

    /** Values below this are taken as seconds (IM timestamps), the rest as milliseconds. */
    private static final long MILLIS_THRESHOLD = 100000000000L;

    /** An IM timestamp in seconds as HH:mm. */
    public static String formatTimestamp(long seconds) {
        return formatTimestamp(seconds, "HH:mm");
    }

    /** An IM timestamp in seconds in the given pattern. */
    public static String formatTimestamp(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * Chat-list style: today HH:mm, yesterday 昨天 HH:mm, this year MM-dd HH:mm, else
     * yyyy-MM-dd HH:mm. Takes seconds or milliseconds.
     */
    public static String formatTime(long timestamp) {
        long millis = timestamp < MILLIS_THRESHOLD ? timestamp * 1000 : timestamp;
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        String pattern;
        if (time.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (time.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (time.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) - 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** yyyyMMddHHmmssSSS, for unique file names. */
    public static String formatMillis(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date(millis));
    }

    /** mm:ss, e.g. 90 gives 01:30. */
    public static String formatSeconds(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A span in milliseconds as 1天2小时3分, 2小时3分 or 3分 (whole minutes, at least 1分). */
    public static String formatDuration(long millis) {
        long minutes = Math.max(1, millis / DateUtil.MILLIS_PER_MINUTE);
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        minutes = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        return sb.append(minutes).append("分").toString();
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
