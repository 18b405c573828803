/*
 * Drives a two-column TimeBottomDialog: seven consecutive dates in the first column and the shop's
 * begin-end ranges in the second. The constructor rounds the current time with roundUpToSlot.
 * initData then builds the dialog, drops ranges whose end hour is not after the start hour, moves
 * to the next day when none remain, and fills both columns through refreshColumn. Moving the date
 * wheel refills the range column. Confirming sends the chosen date, the range and the matching
 * timeType to the ITimeSelectorListener, and show only displays the dialog that construction
 * already filled.
 */
package com.t3.adriver.widget.dialog;

import android.content.Context;

import com.t3.lib.data.entity.MaintainShopTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeManager {


    ITimeSelectorListener selectorListener;
    public interface ITimeSelectorListener {
        void selected(String[] strings);
    }
    private Calendar unusedCalendar;
    private TimeBottomDialog dialog;
    private String formattedTime;
    private String formattedDate;
    private boolean firstPass;
    private Context context;
    private final List<MaintainShopTime> shopTimes;
    private int year;
    private int month;
    private int dayOfMonth;
    private long startHour;
    /**
     * dateItems holds the MM-dd labels shown in column 0 and dateValues the same entries with the
     * year prefixed, index for index; timeItems and timeValues hold identical begin-end strings
     * for column 1.
     */
    private ArrayList<String> dateItems;
    private ArrayList<String> timeValues;
    private ArrayList<String> dateValues;
    private ArrayList<String> timeItems;
    private Calendar calendar;
    private List<MaintainShopTime> availableTimes;
    private long startMillis;
    /**
     * Shared with the dialog listener, which writes each wheel change here so refreshColumn can
     * tell which date is chosen.
     */
    final int[] selectedIndexes = new int[2];
    private final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分ss秒 EEE");
    private final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final String title;

    public TimeManager(Context context, List<MaintainShopTime> shopTimes, String title, ITimeSelectorListener selectorListener) {
        this.dateValues = new ArrayList<>();
        timeValues = new ArrayList<>();
        this.firstPass=true;
        availableTimes = new ArrayList<>();
        this.context=context;
        this.shopTimes=shopTimes;
        this.selectorListener = selectorListener;
        this.title=title;
        startMillis = System.currentTimeMillis();
        startMillis = roundUpToSlot(startMillis);
        // The calendar, and every field initData derives from it, uses the rounded time rather
        // than the raw clock.
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        initData();
    }

    private long roundUpToSlot(long startMillis) {

        Calendar calendar1= Calendar.getInstance();

        long millis = startMillis;
        calendar1.setTimeInMillis(millis);
        // From minute 56 on, the time is set to :55:00.000 and moved five minutes, landing on the
        // next full hour: 14:57:30 becomes 15:00:00, and 23:58 moves into the next day. Earlier
        // minutes return the time unchanged, seconds included.
        if(calendar1.get(Calendar.MINUTE)>=56){
            calendar1.set(Calendar.MINUTE,55);
            calendar1.set(Calendar.SECOND,0);
            calendar1.set(Calendar.MILLISECOND,0);
            return calendar1.getTimeInMillis()+5*60*1000L;
        }else {
            return calendar1.getTimeInMillis();
        }

    }

    private void initData() {

        TimeBottomDialog.WheelConfig wheelConfig = new TimeBottomDialog.WheelConfig.Builder(2,title)
                .setWeights(new int[]{1, 1}) // 设置row分割比
                .build();

        dialog = new TimeBottomDialog(context, wheelConfig, new TimeBottomDialog.SelectorListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onWheelSelected(int column, int itemIndex, TimeBottomDialog dialog) {
                selectedIndexes[column] = itemIndex;
                // Only columns after the changed one are refilled, so a date change rebuilds the
                // range column and a range change refills nothing.
                for (int i = column + 1; i < 2; i++) {
                    refreshColumn(i);
                }
            }

            @Override
            public void onConfirmed(int[] selectedIndexes) {
                if (selectorListener!=null) {
                    selectorListener.selected(formatSelection(selectedIndexes));
                }
            }
        });

        for (int i = 0; i < selectedIndexes.length; i++) {
            selectedIndexes[i] = 0;
        }

        dateItems = new ArrayList<>();
        timeItems = new ArrayList<>();

        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        startHour = calendar.get(Calendar.HOUR_OF_DAY);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);



        availableTimes.addAll(shopTimes);

        //判断当天的时间是不是可用(今天的时间是否在营业时间之内)
        for (int i = 0; i < shopTimes.size(); i++) {
            MaintainShopTime shopTime = shopTimes.get(i);

            int beginTimeHour = parseHour(shopTime.beginTime);

            int endTimeHour = parseHour(shopTime.endTime);

            // Only hours are compared: with start hour 18, a range ending 18:00 gives 0 and is
            // dropped, one ending 20:00 gives 2 and stays, and the minutes of 18:30 are ignored.
            int end = endTimeHour - (int) startHour;

            //如果最晚结束时间大于今天的时间则可用，否者今天的时间不可用，利用用availableTimes存起来之后判断明天的营业时间
            if (end <= 0) {

                availableTimes.remove(shopTime);
            }
        }

        //如果今天的时间都不可用，则换到第二天
        if (availableTimes.size()<1){
            availableTimes.addAll(shopTimes);

            // On the last day of month 12 this gives day 1, month 1 and the year plus one.
            if (dayOfMonth<daysInMonth()){
                dayOfMonth = dayOfMonth + 1;
            }else {

                dayOfMonth = 1;

                if (month == 12) {
                    month = 1;
                    year = year + 1;
                } else {
                    month = month + 1;
                }
            }

        }

        refreshColumn(0);
        refreshColumn(1);

    }

    /**
     * 格式化所选的日期与时间段，并返回对应的 timeType
     */
    private String[] formatSelection(int[] selectedIndexes) {

        StringBuilder sb = new StringBuilder();

        // Yields the year-prefixed date value, a space, then the begin-end range, e.g. a value
        // ending -03-07 followed by 09:00-12:00.
        sb.append(dateValues.get(selectedIndexes[0])).append(" ").append(timeValues.get(selectedIndexes[1]));

        String timeType="";
        // The last shop time whose begin and end both occur inside the chosen range string wins;
        // with no match the type stays empty.
        for (MaintainShopTime shopTime : shopTimes) {

            if(timeValues.get(selectedIndexes[1]).contains(shopTime.beginTime)&&timeValues.get(selectedIndexes[1]).contains(shopTime.endTime)){
                timeType=shopTime.timeType;
            }
        }

        String[] stimes = new String[]{sb.toString(),timeType};

        return stimes;
    }

    private void refreshColumn(int columnIndex) {
        if (columnIndex == 0) {
            dateItems.clear();
            dateValues.clear();


            // m is the shown day, starting one below dayOfMonth so the first step yields
            // dayOfMonth itself, and it restarts from 1 once d reaches the month length: with
            // dayOfMonth 28 in a 30-day month the labels run 28, 29, 30, 1, 2, 3, 4.
            int m = dayOfMonth - 1;
            for (int d = dayOfMonth - 1; d < dayOfMonth + 6; d++) {
                if (d < daysInMonth()) {
                    m++;
                } else {
                    m = d - daysInMonth() + 1;

                    // Entries before the wrap keep the old month because the month changes only
                    // here; refreshColumn(0) is called only from initData, so with firstPass the
                    // advance happens at most once per manager.
                    if (firstPass){
                        firstPass=false;

                        if(month==12){
                            month = 1;
                            year++;
                        }else {
                            month++;
                        }
                    }
                }

                StringBuilder sb = new StringBuilder();
                // Month and day are zero-padded, so month 3 day 7 gives the label 03-07 and, after
                // the year prefix below, the value <year>-03-07.
                if (month<10) {
                    sb.append(0).append(month);
                }else {
                    sb.append(month);
                }
                if (m<10){
                    sb.append("-0").append(m);
                }else {
                    sb.append("-").append(m);
                }



                dateItems.add(sb.toString());
                sb.insert(0, "-").insert(0, year);
                dateValues.add(sb.toString());
            }

            int selected = selectedIndexes[0] >= 0 ? selectedIndexes[0] : 0;
            dialog.setItems(0, dateItems , selected);

        } else if (columnIndex == 1) {
            timeItems.clear();
            timeValues.clear();

            int selected;
            // The first date is the starting day, so it lists only the ranges left in
            // availableTimes and resets to the first; later dates list every shop range and keep
            // the previously chosen range index.
            if (selectedIndexes[0]==0) {
                for (int i = 0; i < availableTimes.size(); i++) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(availableTimes.get(i).beginTime).append("-").append(availableTimes.get(i).endTime);
                    timeItems.add(sb.toString());
                    timeValues.add(sb.toString());
                }
                selected = 0;
            } else {
                selected = selectedIndexes[1] >= 0 ? selectedIndexes[1] : 0;
                for (int i = 0; i < shopTimes.size()-0; i++) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(shopTimes.get(i).beginTime).append("-").append(shopTimes.get(i).endTime);
                    timeItems.add(sb.toString());
                    timeValues.add(sb.toString());
                }
            }

            dialog.setItems(1, timeItems, selected);
        }
    }


    /**
     * 当月天数，2月份 28 or 29
     * @return
     */
    private int daysInMonth() {
        // Reads only the calendar field, fixed at the rounded start time, so the year, month and
        // dayOfMonth fields advanced elsewhere never change the month it measures; February takes
        // 29 or 28 from the calendar-view library's isLeapYear.
        int days;
        boolean leapYear;
        com.haibin.calendarview.Calendar calendar1 = new com.haibin.calendarview.Calendar();
        calendar1.setYear(calendar.get(Calendar.YEAR));
        calendar1.setMonth(calendar.get(Calendar.MONTH) + 1);
        calendar1.setDay(calendar.get(Calendar.DAY_OF_MONTH));



        switch (calendar.get(Calendar.MONTH) + 1) {
            case 12:
            case 10:
            case 8:
            case 7:
            case 5:
            case 3:
            case 1:
                days = 31;
                break;
            case 2:
                leapYear = calendar1.isLeapYear();
                days = leapYear ? 29 : 28;
                break;
            default:
                days = 30;
        }
        return days;
    }

    private static int parseHour(String timeStr) {
        // Takes the text before the first colon, so 09:30 gives 9; text without a colon is parsed
        // whole, and non-numeric text throws NumberFormatException.
        String[] parts = timeStr.split(":");
        return Integer.parseInt(parts[0]);
    }


    public void show() {
        dialog.show();
    }
}
