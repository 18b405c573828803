/*
 * Checks the texts that TimeUtils builds. formatTime shows a time from today as HH:mm, a time from
 * yesterday as 昨天 followed by HH:mm, and a time from another year in full as yyyy-MM-dd HH:mm. It
 * gives the same text whether the time is in seconds or milliseconds. formatSeconds shows mm:ss.
 * formatDuration shows minutes, adding hours and days when needed, and never less than 1 minute.
 */
package com.t3.lib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The texts of message times, count-downs and spans. */
public class TimeUtilsTest {

    @Test
    public void formatTimeTakesSecondsOrMillisAndShowsTodayAsTime() {
        long now = System.currentTimeMillis();
        // The expected text is built with the default locale and time zone, which are the same
        // ones the formatter under test runs with.
        String hhmm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(now));
        assertEquals(hhmm, TimeUtils.formatTime(now));
        assertEquals(hhmm, TimeUtils.formatTime(now / 1000));
        assertEquals(hhmm, TimeUtils.formatTimestamp(now / 1000));
    }

    @Test
    public void formatTimeNamesYesterdayAndDatesOtherYears() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 9);
        yesterday.set(Calendar.MINUTE, 5);
        Calendar now = Calendar.getInstance();
        // On the first day of a year, yesterday falls in the previous year and would be printed as
        // a full date, so the check runs only within one year.
        if (yesterday.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            assertEquals("昨天 09:05", TimeUtils.formatTime(yesterday.getTimeInMillis()));
        }
        Calendar old = Calendar.getInstance();
        // The seconds and milliseconds left over from now do not matter, because the format stops
        // at minutes.
        old.set(2019, Calendar.MARCH, 4, 10, 30);
        assertEquals("2019-03-04 10:30", TimeUtils.formatTime(old.getTimeInMillis()));
    }

    @Test
    public void countDownsAndSpans() {
        assertEquals("00:30", TimeUtils.formatSeconds(30));
        assertEquals("01:30", TimeUtils.formatSeconds(90));
        // 90 seconds shows as 1分 because leftover seconds are dropped.
        assertEquals("1分", TimeUtils.formatDuration(90_000));
        assertEquals("2小时5分", TimeUtils.formatDuration((2 * 60 + 5) * 60_000L));
        // Once the span reaches 24 hours, days appear, and a zero hour count is still printed as
        // 0小时.
        assertEquals("1天0小时1分", TimeUtils.formatDuration((24 * 60 + 1) * 60_000L));
        // Even 1 ms is shown as 1分.
        assertEquals("1分", TimeUtils.formatDuration(1));
    }
}
