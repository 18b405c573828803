/*
 * Date helpers for the multi-day calendar. They build the day entity a given number of days after
 * a start instant, compare two instants by day, convert between minute counts and "HH:mm" text,
 * and map month numbers to numerals for labels. All calendar work goes through
 * Calendar.getInstance, so results follow the device's default time zone.
 */
package com.briletia.aui.form.multicalendar;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MultiCalendarUtils {
    public final static String TAG = "MultiCalendarUtils";
    /**
     * 86,400,000 ms; the product fits in an int before it is widened to long.
     */
    public final static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static final String[] CHINESE_NUMBERS = new String[]{
            "零", "一", "二", "三", "四", "五","六", "七","八",
            "九", "十","十一", "十二"
    };

    /**
     * Offsets by day-of-year on a lenient Calendar, so overflow rolls into the next year: in a
     * 365-day year, day 364 plus 3 becomes 2 January. dayTimestamp is that date's local midnight,
     * while day, the 1-based month and weekDay (Sunday = 1) come from the same date.
     */
    public MultiDayTimeEntity getFutureDay(long startTimeMillis, int dayCount) {
        MultiDayTimeEntity dayTimeEntity = new MultiDayTimeEntity();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(startTimeMillis);
        int day = mCalendar.get(Calendar.DAY_OF_YEAR);
        mCalendar.set(Calendar.DAY_OF_YEAR, day + dayCount);
        Date dy = mCalendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = sdf.format(dy);

        // Takes 00:00 local time of the same date in the default time zone.
        Calendar dayStart = (Calendar) mCalendar.clone();
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        dayTimeEntity.dayTimestamp = dayStart.getTimeInMillis();
        dayTimeEntity.day = mCalendar.get(Calendar.DAY_OF_MONTH);
        dayTimeEntity.month = mCalendar.get(Calendar.MONTH) + 1;
        dayTimeEntity.weekDay = mCalendar.get(Calendar.DAY_OF_WEEK);

        Log.d(TAG, "getFutureDate: " + curDate + "--" + mCalendar.get(Calendar.MINUTE) + "---" + mCalendar.get(Calendar.DAY_OF_MONTH) + "\n");
        return dayTimeEntity;
    }

    /**
     * Compares the day-of-year numbers of the two instants in the default time zone.
     */
    public static boolean isSameDay(long dayTimeStamp1, long dayTimeStamp2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dayTimeStamp1);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(dayTimeStamp2);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        return day1 == day2;
    }

    /**
     * Pads hours and minutes to two digits, so 75 gives "01:15" and 605 gives "10:05"; 100 hours
     * or more keep all their digits.
     */
    public static String formatMinutes(int minutes) {
        long hour = minutes / 60;
        int mimute = minutes % 60;

        String hs = hour + "";
        if (hour < 10) {
            hs = "0" + hour;
        }

        String ms = mimute + "";
        if (mimute < 10) {
            ms = "0" + mimute;
        }
        return hs + ":" + ms;
    }

    /**
     * Expects exactly "HH:mm", so "08:30" gives 8*60+30 = 510. Null, a length other than 5 or no
     * colon returns 0, and non-digits in either field make parseInt throw NumberFormatException.
     */
    public static int timeToMinuteCount(String time) {
        if (null != time && time.length() == 5 && time.contains(":")) {
            int hour = Integer.parseInt(time.substring(0, 2));
            int minutes = Integer.parseInt(time.substring(3, 5));
            Log.d(TAG, "timeToMinuteCount: hour:" + hour + " minutes:" + minutes);
            return hour * 60 + minutes;
        }
        return 0;
    }

    /**
     * The table index equals the number, so 12 gives the last entry; zero or a negative number
     * returns an empty string.
     */
    public static String toChineseNumber(int num) {
        String result = "";
        if (num > 0 && num <= CHINESE_NUMBERS.length) {
            result = CHINESE_NUMBERS[num];
        }
        return result;
    }
}
