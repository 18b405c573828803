/*
 * A header widget that steps through calendar periods, either whole months or Monday-to-Sunday
 * weeks, using left and right tap areas and a text line that shows the current period. Month state
 * lives in currentDate as yyyy-MM-dd, and week state lives in startDay and endDay as yyyy.MM.dd.
 * setMode converts between the two when the mode changes. Each step or mode change rewrites the
 * range text. Then, if a DateListener is set, it reports either the month (yyyy-MM) or the week
 * bounds converted to yyyy-MM-dd, and passes the title view so the listener can fill it in.
 */
package com.t3.adriver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.t3.adriver.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SwitchTable extends RelativeLayout implements View.OnClickListener {

    private TextView titleView;
    private TextView rangeView;
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private String dateFormat = "yyyy-MM-dd";
    private String displayFormat = "yyyy.MM.dd";
    /**
     * Month mode's position is kept as a full yyyy-MM-dd day. Only its first seven characters, the
     * year, dash and month, are shown or reported.
     */
    private String currentDate; // 當前日期（月為單位）
    /**
     * Both week bounds use displayFormat (yyyy.MM.dd) and span seven days, from a Monday to the
     * following Sunday. toDisplayFormat turns them into yyyy-MM-dd for listeners.
     */
    private String startDay; // 當前週的起始日期
    private String endDay; // 當前週的結束日期

    /**
     * These are instance constants for setMode. The mode field starts at 1, which equals
     * MODE_MONTH, so a new widget shows months.
     */
    public final int MODE_WEEK = 0;
    public final int MODE_MONTH = 1;
    private int mode = 1;

    public SwitchTable(Context context) {
        this(context, null);
    }

    public SwitchTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout is inflated with a null parent and then added as this layout's child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_switch_table, null);
        leftLayout = view.findViewById(R.id.rl_left);
        rightLayout = view.findViewById(R.id.rl_right);
        titleView = view.findViewById(R.id.tv_text1);
        rangeView = view.findViewById(R.id.tv_text2);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        addView(view);

        // 初始化當前日期（以月為單位）
        currentDate = formatDate(new Date(), dateFormat);
        // Placeholder value that callers replace through getTitleView or through the view passed
        // to the listener.
        titleView.setText("0.0");
        rangeView.setText(currentDate.substring(0, 7)); // 顯示月份部分（yyyy-MM）

        // 初始化當前星期的起始和結束日期
        startDay = getWeekStart(parseDate(currentDate, dateFormat)); // 獲取當前週的起始日期
        endDay = addDays(startDay, 6); // 結束日期
    }

    public TextView getTitleView() {
        return titleView;
    }

    // 設定模式：MODE_MONTH 或 MODE_WEEK
    public void setMode(int mode) {
        // The requested mode is compared with the old one, because this.mode is assigned only at
        // the end. A real switch converts state, while a repeat only redraws the text.
        if (mode == MODE_MONTH) {
            if (this.mode == MODE_MONTH) {
                rangeView.setText(currentDate.substring(0, 7));
            } else {
                // When leaving week mode, the month becomes the one that holds the week's Monday:
                // startDay is parsed from yyyy.MM.dd and reformatted as yyyy-MM-dd. A week that
                // runs from the end of one month into the next therefore selects the earlier
                // month.
                currentDate = formatDate(parseDate(startDay, displayFormat), dateFormat);
                rangeView.setText(currentDate.substring(0, 7));
            }
            if (listener != null) {
                listener.onDateChanged(titleView, currentDate.substring(0,7));
            }
        } else {
            if (this.mode == MODE_MONTH) {
                // When entering week mode from month mode, the week is rebuilt around currentDate.
                // After month steps, currentDate keeps its day of month, so the result is the week
                // that contains that day in the shown month.
                startDay = getWeekStart(parseDate(currentDate, dateFormat));
                endDay = addDays(startDay, 6);
                rangeView.setText("(" + startDay + " - " + endDay + ")");
            } else {
                rangeView.setText("(" + startDay + " - " + endDay + ")");
            }
            if (listener != null) {
                listener.onDateRangeChanged(
                        titleView, toDisplayFormat(startDay), toDisplayFormat(endDay));
            }
        }
        // Any value other than MODE_MONTH takes the week branch above but is stored unchanged.
        // moveNext and movePrevious likewise treat every value except MODE_MONTH as weeks.
        this.mode = mode;
    }

    // 根據給定日期獲取其週的開始日期（週開始為星期一）
    private String getWeekStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String realDay = formatDate(date, displayFormat);
        // The fixed offsets below map each weekday to the preceding Monday, whatever the locale's
        // first day of week is. For example, a Thursday gives diff -3, and a Sunday gives -6, so a
        // Sunday belongs to the week that began six days earlier.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // 1代表星期天，2代表星期一，...

        // 根據當前星期調整到本週的開始日期 (週一)
        int diff = 0;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                diff = -6;
                break; // 星期天，減去 6
            case Calendar.TUESDAY:
                diff = -1;
                break; // 星期二，減去 1
            case Calendar.WEDNESDAY:
                diff = -2;
                break; // 星期三，減去 2
            case Calendar.THURSDAY:
                diff = -3;
                break; // 星期四，減去 3
            case Calendar.FRIDAY:
                diff = -4;
                break; // 星期五，減去 4
            case Calendar.SATURDAY:
                diff = -5;
                break; // 星期六，減去 5
            default:
                break; // 星期一開始
        }
        // Calendar.add carries into the month and year, so a Monday that falls in the previous
        // month or year is reached correctly.
        calendar.add(Calendar.DAY_OF_MONTH, diff); // 設置到當週的開始

        return formatDate(calendar.getTime(), displayFormat); // 返回格式化後的日期字串
    }

    /**
     * Returns the year and month of the month-mode position as yyyy-MM.
     */
    public String getMonth() {
        return currentDate.substring(0, 7);
    }

    /**
     * Takes a yyyy-MM-dd string and returns the last day of its month in the same format. The day
     * comes from the calendar's actual maximum for that month, so month length and leap years are
     * handled; a leap-year February gives day 29.
     */
    public String getMonthEnd(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(date, dateFormat)); // 设置传入的日期
        calendar.set(Calendar.DAY_OF_MONTH, 1); // 设置为当月的第一天
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); // 获取当月的最后一天
        calendar.set(Calendar.DAY_OF_MONTH, lastDay);
        return sdf.format(calendar.getTime());
    }

    /**
     * Week bounds are in yyyy.MM.dd, unlike the yyyy-MM-dd strings sent to the listener.
     */
    public String getmStartDay() {
        return startDay;
    }

    public String getmEndDay() {
        return endDay;
    }

    @Override
    public void onClick(View v) {
        // Left steps one period back and right one period forward in the current mode. The move
        // methods notify the listener themselves.
        switch (v.getId()) {
            case R.id.rl_left:
                movePrevious();
                break;
            case R.id.rl_right:
                moveNext();
                break;
        }
    }

    // 格式化给定日期为字符串
    private String formatDate(Date date, String formatStr) {
        // A new SimpleDateFormat is created on each call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(date);
    }

    // 解析字符串为 Date 对象
    private Date parseDate(String dateStr, String formatStr) {
        // On a ParseException the stack trace is printed and null is returned to the caller.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    // 向日期添加月份
    private String addMonths(Date date, int months) {
        // Calendar.add clamps the day to the target month's length. Stepping from the 31st into a
        // 30-day month lands on the 30th, and the later day is not restored on the next step.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return formatDate(calendar.getTime(), dateFormat);
    }

    // 向日期添加天数
    private String addDays(String date, int days) {
        // Input and output both use displayFormat, matching startDay and endDay. Adding to
        // DAY_OF_YEAR carries across month and year ends.
        Date realDay = parseDate(date, displayFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(realDay);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return formatDate(calendar.getTime(), displayFormat);
    }

    // 移动到下一个时间段（月或星期）
    private void moveNext() {
        if (mode == MODE_MONTH) {
            currentDate = addMonths(parseDate(currentDate, dateFormat), 1); // 跳到下个月
            rangeView.setText(currentDate.substring(0, 7));
            if (listener != null) {
                listener.onDateChanged(titleView, currentDate.substring(0,7));
            }
        } else {
            // The next week starts the day after the current end and ends six days later, so the
            // seven-day Monday-to-Sunday window is kept.
            startDay = addDays(endDay, 1); // 更新到下一周的起始日期
            endDay = addDays(startDay, 6); // 更新结束日期
            rangeView.setText("(" + startDay + " - " + endDay + ")");
            if (listener != null) {
                listener.onDateRangeChanged(
                        titleView, toDisplayFormat(startDay), toDisplayFormat(endDay));
            }
        }
    }

    // 移动到上一个时间段（月或星期）
    private void movePrevious() {
        if (mode == MODE_MONTH) {
            currentDate = addMonths(parseDate(currentDate, dateFormat), -1); // 跳到上个月
            rangeView.setText(currentDate.substring(0, 7));
            if (listener != null) {
                listener.onDateChanged(titleView, currentDate.substring(0,7));
            }
        } else {
            // Order matters here: endDay is derived from the old startDay first, and only then is
            // startDay derived from the new endDay.
            endDay = addDays(startDay, -1); // 更新到上一周的结束日期
            startDay = addDays(endDay, -6); // 更新起始日期
            rangeView.setText("(" + startDay + " - " + endDay + ")");
            if (listener != null) {
                listener.onDateRangeChanged(
                        titleView, toDisplayFormat(startDay), toDisplayFormat(endDay));
            }
        }
    }

    /**
     * Turns a yyyy.MM.dd string into yyyy-MM-dd, the format listeners receive for week bounds.
     */
    public String toDisplayFormat(String date) {
        return formatDate(parseDate(date, displayFormat), dateFormat);
    }

    public void setDateListener(DateListener listener) {
        this.listener = listener;
    }

    private DateListener listener;

    /**
     * onDateChanged carries a yyyy-MM month in month mode, and onDateRangeChanged carries the week
     * bounds as yyyy-MM-dd in week mode. Both receive the title view so the receiver can update
     * it.
     */
    public interface DateListener {
        void onDateRangeChanged(TextView view, String startDate, String endDate);
        void onDateChanged(TextView view, String date);
    }
}
