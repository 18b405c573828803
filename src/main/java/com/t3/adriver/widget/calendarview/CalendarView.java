/*
 * Shows a library month calendar under a header with previous/next arrows and a month title. The
 * arrows scroll the inner calendar, and its month-change callback updates curYear/curMonth,
 * redraws the title and tells the outside listener. setData marks days of the tracked month with
 * attendance schemes. Accepted multi-selections are forwarded to the day listener. getDates and
 * checkDates read the inner calendar's multi-selected days, so both reflect whatever the user has
 * selected at call time.
 */
package com.t3.adriver.widget.calendarview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.t3.lib.data.entity.AttendaceCalendarDayEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The attendance calendar: a month title with previous/next arrows over a month grid (the month
 * view named by the layout's app:month_view draws the days). Days carry the attendance of
 * setData; the selected days come back through getDates in the format given by setDateType.
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnSelectDayListener {
        void onSelectDay(Calendar calendar);
    }

    /**
     * Built from this view's own attrs, so attributes set on this view in XML also configure the
     * inner calendar.
     */
    private final com.haibin.calendarview.CalendarView calendarView;
    private final TextView titleView;
    private OnMonthChangeListener monthChangeListener;
    private OnSelectDayListener selectDayListener;
    private String dateType = "yyyy-MM-dd";
    /**
     * Tracked year and 1-based month (getDates subtracts 1 for java.util.Calendar), kept in step
     * with the inner calendar by onMonthChange.
     */
    private int curYear;
    private int curMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        TextView pre = arrow(context, "<");
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        TextView next = arrow(context, ">");
        header.addView(pre);
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendarView = new com.haibin.calendarview.CalendarView(context, attrs);
        // The XML's visibility belongs to this view; the inner calendar shows whenever this does.
        calendarView.setVisibility(VISIBLE);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Seeded from the inner calendar's current date so the title and setData are right before
        // any month change.
        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();
        showTitle();
        pre.setOnClickListener(v -> calendarView.scrollToPre());
        next.setOnClickListener(v -> calendarView.scrollToNext());
        calendarView.setOnMonthChangeListener(this::onMonthChange);
        calendarView.setOnCalendarMultiSelectListener(new com.haibin.calendarview.CalendarView.OnCalendarMultiSelectListener() {
            // Out-of-range and over-size selections are ignored; only accepted selections reach
            // the day listener.
            @Override
            public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
            }

            @Override
            public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
            }

            @Override
            public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
                if (selectDayListener != null) {
                    selectDayListener.onSelectDay(calendar);
                }
            }
        });
    }

    private static TextView arrow(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(18);
        // Padding is raw pixels and widens the arrow's tap area.
        view.setPadding(40, 20, 40, 20);
        return view;
    }

    private void onMonthChange(int year, int month) {
        curYear = year;
        curMonth = month;
        showTitle();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void showTitle() {
        // Title is year, 年, month, 月 with no zero padding; month 3 shows as 3, not 03.
        titleView.setText(curYear + "年" + curMonth + "月");
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnSelectDayListener(OnSelectDayListener listener) {
        selectDayListener = listener;
    }

    /** The date pattern of getDates, e.g. "yyyy-MM-dd"; empty keeps the current one. */
    public void setDateType(String dateType) {
        if (!TextUtils.isEmpty(dateType)) {
            this.dateType = dateType;
        }
    }

    /** Marks the shown month's days with their attendance type and colour. */
    public void setData(List<AttendaceCalendarDayEntity> dateList) {
        Map<String, Calendar> schemes = new HashMap<>();
        if (dateList != null) {
            for (AttendaceCalendarDayEntity day : dateList) {
                Calendar calendar = new Calendar();
                // Entries carry only a day of month, so the days are placed in the currently
                // tracked month; call setData after a month change to mark the month being shown.
                calendar.setYear(curYear);
                calendar.setMonth(curMonth);
                calendar.setDay(day.dayOfMonth);
                calendar.setSchemeColor(day.getSchemeColor());
                calendar.setScheme(day.getAttendanceType());
                if (day.festival && !TextUtils.isEmpty(day.festivalDesc)) {
                    // A festival day gets an extra scheme labelled with its description, in the
                    // same colour.
                    calendar.addScheme(new Calendar.Scheme(0, day.getSchemeColor(), day.festivalDesc));
                }
                // Keyed by the calendar's string form, so a repeated day keeps the last entry.
                schemes.put(calendar.toString(), calendar);
            }
        }
        // Replaces all marks at once; a null or empty list clears them.
        calendarView.setSchemeDate(schemes);
    }

    /** The selected days, earliest first, formatted by the date type. */
    public List<String> getDates() {
        // A new formatter is built per call, using the current pattern and the default locale.
        SimpleDateFormat format = new SimpleDateFormat(dateType, Locale.getDefault());
        List<String> dates = new ArrayList<>();
        for (Calendar calendar : calendarView.getMultiSelectCalendars()) {
            java.util.Calendar day = java.util.Calendar.getInstance();
            // clear() zeroes the time fields so only the date is formatted; the month is reduced
            // by 1 because java.util.Calendar months count from 0.
            day.clear();
            day.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
            dates.add(format.format(day.getTime()));
        }
        return dates;
    }

    /** True when the selected days follow one another with no gap. */
    public boolean checkDates() {
        // Neighbours are compared in the order the library returns them.
        List<Calendar> selected = calendarView.getMultiSelectCalendars();
        for (int i = 1; i < selected.size(); i++) {
            long gap = selected.get(i).getTimeInMillis() - selected.get(i - 1).getTimeInMillis();
            // The gap is rounded to whole days so a 23- or 25-hour day still counts as 1; e.g.
            // days 5 and 6 pass, days 5 and 7 give 2 and fail. Zero or one selected day returns
            // true.
            if (Math.round(gap / 86400000d) != 1) {
                return false;
            }
        }
        return true;
    }
}
