/*
 * Formats timestamps for display and computes spans between dates. The relative formatters share
 * one method. They shift both the target and the current time by the default zone's raw offset and
 * integer-divide by a day's milliseconds. Subtracting the two gives a local day difference that
 * picks a today, tomorrow or day-after label. Most formatting goes through format2, which builds a
 * new SimpleDateFormat per call and returns null when the pattern is invalid.
 */
package com.t3.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateUtil {
    public static String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String formatMillis(long millis, String pattern) {
        return format2(new Date(millis), pattern);
    }
    public static void main(String[] aa){
        System.out.println(formatMillis(1539028809000L, "MM-dd HH:mm"));
    }

    public static String format2(Date date, String pattern){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatRelativeDay(long datetime) {
        String relativeDay = null;
        Date d1 = new Date(datetime);
        Calendar c = Calendar.getInstance();
        int offset = c.getTimeZone().getRawOffset();
        long current = System.currentTimeMillis();
        // With an 8-hour offset (28,800,000 ms), 23:00 and 01:00 local on the same day fall into
        // the same day bucket, so dis is 0, and one minute past the next local midnight gives 1.
        // Past days give negative values and take the plain date branch.
        long dis = (datetime + offset) / 86400000L - (current + offset) / 86400000L;
        if (dis == 0L) {
            relativeDay = "今天 " + format2(d1, "HH:mm:ss");
        } else if (dis == 1L) {
            relativeDay = "明天 " + format2(d1, "HH:mm:ss");
        } else {
            relativeDay = format2(d1, "MM-dd HH:mm:ss");
        }
        return relativeDay;
    }

    public static String formatByPattern(String pattern, long time) {
        // Unlike format2, this has no catch, so an invalid pattern throws
        // IllegalArgumentException.
        return (new SimpleDateFormat(pattern)).format(new Date(time));
    }

    public static String weekdayName(Date date) {
        String[] weekdays = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Field 7 is DAY_OF_WEEK, running from 1 for Sunday to 7 for Saturday, so subtracting 1
        // indexes the array from Sunday.
        int idx = cal.get(7) - 1;
        if (idx < 0) {
            idx = 0;
        }

        return weekdays[idx];
    }

    public static String formatRelativeTime(long datetime) {
        String relativeTime = null;
        Calendar c = Calendar.getInstance();
        int offset = c.getTimeZone().getRawOffset();
        long current = System.currentTimeMillis();
        long dis = ((long)offset + datetime) / 86400000L - (current + (long)offset) / 86400000L;
        if (dis == 0L) {
            // Same-day times more than 30 minutes (1,800,000 ms) ahead get the today label.
            // Anything closer, such as 20 minutes ahead or a time already past today, gets the
            // starting-soon label.
            if (datetime - System.currentTimeMillis() > 1800000L) {
                relativeTime = "今天 " + format2(new Date(datetime), "HH:mm");
            } else {
                relativeTime = "即将开始 " + format2(new Date(datetime), "HH:mm");
            }
        } else if (dis == 1L) {
            relativeTime = "明天 " + format2(new Date(datetime), "HH:mm");
        } else if (dis == 2L) {
            relativeTime = "后天 " + format2(new Date(datetime), "HH:mm");
        } else {
            // Past days, and days more than two ahead, show the full date with the year.
            relativeTime = format2(new Date(datetime), "yyyy-MM-dd HH:mm");
        }

        return relativeTime;
    }

    public static String formatRelativeDateShort(long datetime) {
        String relativeDay = null;
        Date d1 = new Date(datetime);
        Calendar c = Calendar.getInstance();
        int offset = c.getTimeZone().getRawOffset();
        long current = System.currentTimeMillis();
        long dis = (datetime + offset) / 86400000L - (current + offset) / 86400000L;
        if (dis == 0L) {
            relativeDay = "今天";
        } else if (dis == 1L) {
            relativeDay = "明天";
        } else if (dis == 2L) {
            relativeDay = "后天";
        } else {
            relativeDay = format2(d1, "MM月dd日HH:mm");
        }

        return relativeDay;
    }

    public static Calendar calendarOf(long end) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(end));
        return calendar;
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date leaves the calendar at the current time.
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * 单位时间毫秒数
     */
    public final static long MILLIS_PER_SECOND = 1000;
    public final static long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    public final static long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    public final static long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

    /**
     * 获取一年开始的日期
     */
    public static Date getYearStart(long millis) {
        Calendar date = Calendar.getInstance();
        date.setTime(new Date(millis));
        return startOfYear(date.get(Calendar.YEAR));
    }

    /**
     * 获取一年结束的日期
     */
    public static Date getYearEnd(long millis) {
        Calendar date = Calendar.getInstance();
        date.setTime(new Date(millis));
        return endOfYear(date.get(Calendar.YEAR));
    }

    /**
     * 新年的第一天
     */
    public static Date startOfYear(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so setting only the year gives the first instant of that year
        // in the default zone.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        return calendar.getTime();
    }

    /**
     * 新年的最后一天
     */
    public static Date endOfYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // roll moves DAY_OF_YEAR back one without changing the year, so the first day wraps to the
        // last. The result is midnight at the start of the last day, not its end.
        calendar.roll(Calendar.DAY_OF_YEAR, -1);
        return calendar.getTime();
    }

    public static int daysBetween(String date1, String date2){
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        // In UTC both parsed midnights are whole days apart, so the division is exact. The result
        // is date2 minus date1, negative when date2 is earlier, and 0 when either string fails to
        // parse.
        myFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        long day = 0;
        try {
            day = ( (myFormatter.parse(date2)).getTime() - (myFormatter.parse(date1)).getTime() ) / (MILLIS_PER_DAY);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return (int) day;
    }

    /**
     * 计算两个时间之间相差的天数
     */
    public static int daysBetween(Date date1, Date date2){
        long day = 0;
        try {
            // Division truncates toward zero, so 47 hours gives 1 and -47 hours gives -1. A null
            // date is caught and gives 0.
            day = ( date2.getTime() - date1.getTime() ) / (MILLIS_PER_DAY);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return (int) day;
    }

    /**
     * 计算两个时间之间相差的分钟数
     */
    public static int minutesBetween(Date date1, Date date2){
        long minute = 0;
        try {
            // Truncates the same way, so 90 seconds apart gives 1 minute.
            minute = ( date2.getTime() - date1.getTime() ) / (MILLIS_PER_MINUTE);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return (int) minute;
    }

    /**
     * 时间格式化成 MM-dd HH:mm
     */
    public static String formatShortDateTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat myFormatter = new SimpleDateFormat("MM-dd HH:mm");
        return myFormatter.format(date);
    }
}
