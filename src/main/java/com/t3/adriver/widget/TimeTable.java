/*
 * A week picker that shows a Monday-to-Sunday range as two yyyy-MM-dd dates joined by the
 * R.string.to text. Left and right areas step one week back or forward. It starts on the week that
 * contains today. startDate and endDate are its only state, and after a click on either area the
 * listener, if set, receives the new bounds.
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

public class TimeTable extends RelativeLayout implements View.OnClickListener {

    private TextView dateText;
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    /**
     * Both bounds are yyyy-MM-dd strings six days apart, from a Monday to a Sunday.
     */
    private String startDate;
    private String endDate;

    public TimeTable(Context context) {
        this(context, null);
    }

    public TimeTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_time_table, null);
        leftLayout = view.findViewById(R.id.rl_left);
        rightLayout = view.findViewById(R.id.rl_right);
        dateText = view.findViewById(R.id.tv_date);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        addView(view);
        // getWeekStart takes the Date directly, so today needs no parsing.
        startDate = getWeekStart(new Date());
        endDate = addDays(startDate,6);
        String dateStr = startDate + getResources().getString(R.string.to) + endDate;
        dateText.setText(dateStr);
    }

    // 根据给定日期获取其周的开始日期（周开始为星期一）
    private String getWeekStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The offsets ignore the locale's first day of week. Sunday goes back six days to the
        // previous Monday, Saturday back five, and Monday stays through the default branch; for
        // example, a Wednesday gives -2.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // 1代表星期天，2代表星期一，...

        // 根据当前星期调整到本周的开始日期 (周一)
        int diff = 0;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                diff = -6;
                break; // 星期天，减去 6
            case Calendar.TUESDAY:
                diff = -1;
                break; // 星期二，减去 1
            case Calendar.WEDNESDAY:
                diff = -2;
                break; // 星期三，减去 2
            case Calendar.THURSDAY:
                diff = -3;
                break; // 星期四，减去 3
            case Calendar.FRIDAY:
                diff = -4;
                break; // 星期五，减去 4
            case Calendar.SATURDAY:
                diff = -5;
                break; // 星期六，减去 5
            default:
                break; // 星期一开始
        }
        // Calendar.add carries over month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, diff); // 设置到当周的开始

        return formatDate(calendar.getTime()); // 返回格式化后的日期字符串
    }

    public String getmStartDate() {
        return startDate;
    }

    public String getmEndDate() {
        return endDate;
    }

    @Override
    public void onClick(View v) {
        // The move methods only update the state and the text. The listener call after the switch
        // reports the result once per click.
        switch (v.getId()) {
            case R.id.rl_left:
                movePrevious();
                break;
            case R.id.rl_right:
                moveNext();
                break;
        }
        if (listener != null) {
            listener.onDateRangeChanged(startDate, endDate);
        }
    }

    // 格式化给定日期为字符串
    private String formatDate(Date date) {
        // A new formatter is created on each call with the default locale and time zone.
        // formatDate and parseDate share the same pattern, so the strings round-trip.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    // 解析字符串为 Date 对象
    private Date parseDate(String dateStr) {
        // On a ParseException the stack trace is printed and null is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    // 向日期添加天数
    private String addDays(String date, int days) {
        // Negative day counts work the same way, and the calendar rolls the month and year as
        // needed. For example, one day after the last day of a month is the 1st of the next month.
        Date realDay = parseDate(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(realDay);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime());
    }

    // 移动到下一周
    private void moveNext() {
        // The next week begins the day after the current Sunday, which keeps the seven-day span.
        startDate = addDays(endDate, 1); // 更新到下一周的起始日期
        endDate = addDays(startDate, 6); // 更新结束日期
        String dateStr = startDate + getResources().getString(R.string.to) + endDate;
        dateText.setText(dateStr);
    }

    // 移动到上一周
    private void movePrevious() {
        // endDate must be computed from the old startDate before startDate is overwritten, because
        // the previous week ends the day before the current Monday.
        endDate = addDays(startDate, -1); // 更新到上一周的结束日期
        startDate = addDays(endDate, -6); // 更新起始日期
        String dateStr = startDate + getResources().getString(R.string.to) + endDate;
        dateText.setText(dateStr);
    }

    public void setDateListener(DateListener listener) {
        this.listener = listener;
    }

    private DateListener listener;

    /**
     * Receives both bounds as yyyy-MM-dd after each left or right tap.
     */
    public interface DateListener {
        void onDateRangeChanged(String startDate, String endDate);
    }
}
