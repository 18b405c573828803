/*
 * Draws the day cells of a MultiMonthView month grid in which a selected day is labeled "休息". A
 * selected current-month cell gets a rounded frame with a filled lower band from onDrawSelected.
 * onDrawScheme draws nothing, so scheme days differ from plain ones only in their text. For most
 * cells, onDrawText picks the day number's paint through isOutsideRange. That check builds a
 * window starting the day after today, using the today value captured in the constructor and month
 * lengths from getDaysInMonth. Days outside the window take textPaint, which copies the
 * other-month color at the current-month text size.
 */
package com.t3.adriver.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

/**
 * 休息日设置月视图
 */
public class ResetSettingMonthView extends MultiMonthView {

    /**
     * Kept so dpToPx can read the display density while drawing.
     */
    private Context context;
    /**
     * Anti-aliased, centered paint for day numbers outside the window, and for current-month
     * scheme days that have no entries.
     */
    private Paint textPaint = new Paint();
    private int inset;//画圆角矩形描边所用的参数

    private Calendar today = new Calendar();//今天,用来计算可选日期范围

    public ResetSettingMonthView(Context context) {
        super(context);
        this.context = context;
        inset = dpToPx(context, 5);
        initPaint();
        initToday();
    }

    private void initToday() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        today.setYear(calendar.get(java.util.Calendar.YEAR));
        // java.util.Calendar.MONTH counts from 0, so adding 1 stores 1 to 12 as getDaysInMonth
        // expects.
        today.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        today.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private void initPaint() {
        textPaint.setAntiAlias(true);
        // Center alignment makes cx the horizontal middle of the drawn text.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(false);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The number's baseline sits mItemHeight / 6 above mTextBaseLine + y, and the lower line
        // sits mItemHeight / 5 below it. mItemHeight = 120 puts them 20 px above and 24 px below.
        int top = y - mItemHeight / 6;

        // The base-class paints are shared, so their bold flags are set again for every cell, and
        // only mOtherMonthTextPaint is bold.
        mOtherMonthTextPaint.setFakeBoldText(true);
        mCurMonthTextPaint.setFakeBoldText(false);
        mSelectedLunarTextPaint.setFakeBoldText(false);
        mCurMonthLunarTextPaint.setFakeBoldText(false);
        mSelectedLunarTextPaint.setFakeBoldText(false);
        mSchemeTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        // textPaint is reset on every call and takes mOtherMonthTextPaint's color and mCurMonthTextPaint's size below.
        textPaint.setFakeBoldText(false);

        textPaint.setColor(mOtherMonthTextPaint.getColor());
        textPaint.setTextSize(mCurMonthTextPaint.getTextSize());

        // A selected day shows its number and the fixed label instead of any scheme text.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, mSelectTextPaint );
            canvas.drawText("休息", cx, this.mTextBaseLine + y + mItemHeight / 5, mSelectedLunarTextPaint);

        } else if (hasScheme) {
            // With entries, the first entry's text goes in the lower line and the number is drawn
            // as for a day without a scheme. Without entries, the number uses textPaint when isCurrentMonth()
            // is true, otherwise mOtherMonthTextPaint.
            if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
                // mSchemeLunarTextPaint gets its color on every call before it can be chosen.
                mSchemeLunarTextPaint.setColor(0xFFFF0042);
                canvas.drawText(calendar.getSchemes().get(0).getScheme(), cx, this.mTextBaseLine + y + mItemHeight / 5, calendar.isCurrentMonth() ? mSchemeLunarTextPaint : mOtherMonthLunarTextPaint);
                // calendar.getScheme() itself is never drawn in this view, only the first entry's
                // text.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, isOutsideRange(calendar) ? textPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
            }else {
                if (calendar.isCurrentMonth()){
                    // Such current-month days use textPaint whether or not they fall inside the
                    // window.
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, textPaint);
                }else {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, mOtherMonthTextPaint);
                }
            }

        } else {
            // Example: with today at month 3 day 10, the window is month 3 day 11 to month 4 day
            // 10, and days outside it use textPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, isOutsideRange(calendar) ? textPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isToday) {
        // The frame is drawn first, then the white rect over it, 1dp inside and ending 0.35 * mItemHeight
        // above the outer bottom. Swapping the order would hide the frame.
        if (calendar.isCurrentMonth()) {
            mSelectedPaint.setColor(0xFF009998);
            // Only current-month cells get the frame. The corner radius is converted from 4dp on
            // each call.
            canvas.drawRoundRect(new RectF(x + inset, y + inset, x + mItemWidth - inset, y + mItemHeight - inset), dpToPx(context, 4), dpToPx(context, 4), mSelectedPaint);
            // This leaves mSelectedPaint white, so the next call sets it again first.
            mSelectedPaint.setColor(0xFFFFFFFF);
            canvas.drawRoundRect(new RectF(x + inset+dpToPx(context, 1), y + inset+dpToPx(context, 1), x + mItemWidth - inset-dpToPx(context, 1), (float) (y + mItemHeight - inset - 0.35 * mItemHeight)), dpToPx(context, 4), dpToPx(context, 4), mSelectedPaint);

        }
        // Returns false in every case.
        return false;
    }


    /**
     * Left empty, so scheme days get no frame or band; onDrawText's label is their only marking.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
    }

    private static int dpToPx(Context context, float dpValue) {
        // Density times dp plus 0.5, truncated, rounds to the nearest pixel. A density of 2.75
        // turns 5dp into 14.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取小标示
     */
    private String getLabel(Calendar calendar) {
        // Returns the first non-empty value among the Gregorian festival, the traditional festival
        // and the solar term. An empty string is returned when none of them is set, and
        // TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(calendar.getGregorianFestival()))
            return calendar.getGregorianFestival();
        if (!TextUtils.isEmpty(calendar.getTraditionFestival()))
            return calendar.getTraditionFestival();
        if (!TextUtils.isEmpty(calendar.getSolarTerm()))
            return calendar.getSolarTerm();
        return "";
    }

    /**
     * 日期是否在可选范围之外
     */
    private boolean isOutsideRange(Calendar calendar){
        // The bounds get their fields only inside the branches below. Days are compared by
        // getTimeInMillis with both ends inclusive.
        Calendar minCalendar = new Calendar();
        Calendar maxCalendar = new Calendar();
        if (today.getMonth() != 12){
            // If today.getDay() is past the length of getMonth() + 1, the range runs from day today.getDay() + 1 to
            // the last day of getMonth() + 1.
            if (today.getDay() > getDaysInMonth(today.getMonth() + 1)) {
                // Example: non-leap month 1 day 30 gives month 1 day 31 to month 2 day 28.
                minCalendar.setMonth(today.getMonth());
                minCalendar.setYear(today.getYear());
                maxCalendar.setMonth(today.getMonth() + 1);
                maxCalendar.setYear(today.getYear());
                minCalendar.setDay(today.getDay() + 1);
                maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
            }else if (today.getDay() < getDaysInMonth(today.getMonth() + 1)){
                // Example: month 3 day 10 gives month 3 day 11 to month 4 day 10, and month 7 day
                // 30 gives month 7 day 31 to month 8 day 30.
                minCalendar.setMonth(today.getMonth());
                minCalendar.setYear(today.getYear());
                maxCalendar.setMonth(today.getMonth() + 1);
                maxCalendar.setYear(today.getYear());
                minCalendar.setDay(today.getDay()+1);
                maxCalendar.setDay(today.getDay());
            }else if (today.getDay() == getDaysInMonth(today.getMonth() + 1)){
                // With today.getMonth() 1, the compared length is getDaysInMonth(2), so only 28 or 29 can
                // match here.
                if (today.getMonth() == 1){
                    // In a non-leap year, month 1 day 28 gives month 1 day 29 to month 2 day 28.
                    if (today.getDay() == 28){
                        minCalendar.setMonth(today.getMonth());
                        minCalendar.setYear(today.getYear());
                        maxCalendar.setMonth(today.getMonth() + 1);
                        maxCalendar.setYear(today.getYear());
                        minCalendar.setDay(29);
                        maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
                    }else if (today.getDay() == 29){
                        // In a leap year, month 1 day 29 gives month 1 day 30 to month 2 day 29.
                        minCalendar.setMonth(today.getMonth());
                        minCalendar.setYear(today.getYear());
                        maxCalendar.setMonth(today.getMonth() + 1);
                        maxCalendar.setYear(today.getYear());
                        minCalendar.setDay(30);
                        maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
                    }
                }else {
                    // Day 30 reaches here only when the next month has 30 days. Month 3 day 30
                    // gives month 3 day 31 to month 4 day 30.
                    if (today.getDay() == 30){
                        minCalendar.setMonth(today.getMonth());
                        minCalendar.setYear(today.getYear());
                        maxCalendar.setMonth(today.getMonth() + 1);
                        maxCalendar.setYear(today.getYear());
                        minCalendar.setDay(31);
                        maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
                    }else if (today.getDay() == 31){
                        // Day 31 reaches here only when the next month has 31 days. Month 7 day 31
                        // gives all of month 8, days 1 to 31.
                        minCalendar.setMonth(today.getMonth() + 1);
                        minCalendar.setYear(today.getYear());
                        maxCalendar.setMonth(today.getMonth() + 1);
                        maxCalendar.setYear(today.getYear());
                        minCalendar.setDay(1);
                        maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
                    }
                }
            }
        }else {
            // When today.getMonth() is 12, the upper bound always has getMonth() 1 and getYear() one higher.
            if (today.getDay() > getDaysInMonth(today.getMonth() + 1)) {
                minCalendar.setMonth(today.getMonth());
                minCalendar.setYear(today.getYear());
                maxCalendar.setMonth(1);
                maxCalendar.setYear(today.getYear()+1);
                minCalendar.setDay(today.getDay() + 1);
                maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
            }else if (today.getDay() < getDaysInMonth(today.getMonth() + 1)){
                // getDaysInMonth(13) returns 30 through the default case, so December days below
                // 30 land here. Day 15 gives December 16 to January 15 of the next year.
                minCalendar.setMonth(today.getMonth());
                minCalendar.setYear(today.getYear());
                maxCalendar.setMonth(1);
                maxCalendar.setYear(today.getYear()+1);
                minCalendar.setDay(today.getDay()+1);
                maxCalendar.setDay(today.getDay());
            }else if (today.getDay() == getDaysInMonth(today.getMonth() + 1)){
                if (today.getDay() == 30){
                    minCalendar.setMonth(today.getMonth());
                    minCalendar.setYear(today.getYear());
                    maxCalendar.setMonth(today.getMonth() + 1);
                    maxCalendar.setYear(today.getYear());
                    minCalendar.setDay(31);
                    maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
                }else if (today.getDay() == 31){
                    // For today.getDay() 31 in this branch, both bounds fall in getYear() + 1 and cover all
                    // of getMonth() 1.
                    minCalendar.setMonth(1);
                    minCalendar.setYear(today.getYear()+1);
                    maxCalendar.setMonth(1);
                    maxCalendar.setYear(today.getYear()+1);
                    minCalendar.setDay(1);
                    maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
                }
            }
        }
        long time = calendar.getTimeInMillis();
        // A time equal to either bound counts as inside.
        if (time < minCalendar.getTimeInMillis() || time > maxCalendar.getTimeInMillis()){
            return true;
        }
        return false;
    }

    /**
     * 获取该月份有多少天
     */
    private int getDaysInMonth(int month) {
        // February uses today's leap-year flag regardless of the year being bounded. Every month
        // number not listed, out-of-range values included, returns 30.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return (today.isLeapYear()) ? 29 : 28;
            default:
                return 30;
        }
    }

}
