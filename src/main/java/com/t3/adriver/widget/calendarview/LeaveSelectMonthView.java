/*
 * Draws the day cells of a MultiMonthView month grid in which selected days are labeled "请假".
 * onDrawSelected and onDrawScheme paint a rounded frame whose lower band stays filled, and
 * onDrawText writes the day number with a second line beneath it. The date today is read once in
 * the constructor and feeds isOutsideRange. For days with no scheme, isOutsideRange decides
 * whether the number takes the fallback textPaint, which is used outside a window of roughly one
 * month after today. dpToPx turns the 5dp inset and the 4dp corner radius into pixels on each use.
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
 * 请假日期选择月视图
 */
public class LeaveSelectMonthView extends MultiMonthView {

    /**
     * Kept so dpToPx can read the display density while drawing.
     */
    private Context context;
    /**
     * Anti-aliased, centered paint for day numbers that isOutsideRange rejects.
     */
    private Paint textPaint = new Paint();
    /**
     * Gap in pixels between the cell edge and the frame, converted from 5dp once at construction.
     */
    private int inset;

    /**
     * Only year, month (1 to 12) and day are set. isOutsideRange, isBeforeToday and the February
     * length in getDaysInMonth all read it.
     */
    private Calendar today = new Calendar();

    public LeaveSelectMonthView(Context context) {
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
        // java.util.Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 numbering that
        // getDaysInMonth and the bounds use. MONTH 0 is stored as 1.
        today.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        today.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private void initPaint() {
        textPaint.setAntiAlias(true);
        // Center alignment makes cx the middle of each string, so numbers and labels line up at x
        // + mItemWidth / 2.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(false);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mItemHeight / 6 and mItemHeight / 5 are integer divisions, so mItemHeight = 100 gives 16 and 20.
        int cx = x + mItemWidth / 2;
        int top = y - mItemHeight / 6;

        // These paints are shared base-class fields, so their bold flags are set again on every
        // cell. Only mOtherMonthTextPaint ends up bold.
        mOtherMonthTextPaint.setFakeBoldText(true);
        mCurMonthTextPaint.setFakeBoldText(false);
        mSelectedLunarTextPaint.setFakeBoldText(false);
        mCurMonthLunarTextPaint.setFakeBoldText(false);
        mSelectedLunarTextPaint.setFakeBoldText(false);
        mSchemeTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mSchemeLunarTextPaint.setFakeBoldText(false);

        // textPaint copies mOtherMonthTextPaint's color and mCurMonthTextPaint's text size on every call, so it follows later changes
        // to those paints.
        textPaint.setColor(mOtherMonthTextPaint.getColor());
        textPaint.setTextSize(mCurMonthTextPaint.getTextSize());

        // Selection takes priority over a scheme: a selected day shows its number and the fixed
        // label, and no scheme text.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText("请假", cx, this.mTextBaseLine + y + mItemHeight / 5, mSelectedLunarTextPaint);

        } else if (hasScheme) {
            //有事件day
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint));
            // The scheme string and the first entry's text share one position, so the entry text,
            // drawn later, lands on top.
            canvas.drawText(calendar.getScheme(), cx, this.mTextBaseLine + y + mItemHeight / 5, mSelectedLunarTextPaint);
            // Only the first entry of getSchemes() is drawn. A null or empty list skips this text.
            if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
                // mSchemeLunarTextPaint gets its color here on every call, before it can be chosen for the entry text.
                mSchemeLunarTextPaint.setColor(0xFFFF0042);
                canvas.drawText(calendar.getSchemes().get(0).getScheme(), cx, this.mTextBaseLine + y + mItemHeight / 5, calendar.isCurrentMonth() ? mSchemeLunarTextPaint : mOtherMonthLunarTextPaint);
            }


        } else {
            // Example: with today at month 3 day 10, the window runs from month 3 day 11 to month
            // 4 day 10, so today itself is drawn with textPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, isOutsideRange(calendar) ? textPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isToday) {
        // Selected cells outside the current month get no frame, and the method returns false in
        // every case.
        if (calendar.isCurrentMonth()) {
            // The cell is drawn in mSelectedPaint's color, then covered by a white rect that is 1dp smaller at
            // left, top and right and ends 0.35 * mItemHeight above the outer bottom. The white one must
            // come second, leaving a 1dp frame and a colored band 0.35 * mItemHeight tall. With mItemHeight = 150 the
            // band is 52.5 px.
            mSelectedPaint.setColor(0xFF007AFF);
            // The corner radius is converted from 4dp on every call.
            canvas.drawRoundRect(new RectF(x + inset, y + inset, x + mItemWidth - inset, y + mItemHeight - inset), dpToPx(context, 4), dpToPx(context, 4), mSelectedPaint);
            // This leaves mSelectedPaint white after the call, so the color is set again before each use.
            mSelectedPaint.setColor(0xFFFFFFFF);
            canvas.drawRoundRect(new RectF(x + inset+dpToPx(context, 1), y + inset+dpToPx(context, 1), x + mItemWidth - inset-dpToPx(context, 1), (float) (y + mItemHeight - inset - 0.35 * mItemHeight)), dpToPx(context, 4), dpToPx(context, 4), mSelectedPaint);
        }
        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // This uses the same frame and band in grey, and only when getSchemes() is null. An empty list does
        // not qualify.
        if (calendar.getSchemes() == null) {
            mSchemePaint.setColor(0xFFCCCCCC);
            canvas.drawRoundRect(new RectF(x + inset, y + inset, x + mItemWidth - inset, y + mItemHeight - inset), dpToPx(context, 4), dpToPx(context, 4), mSchemePaint);
            // This also leaves mSchemePaint white, and the grey is set again on the next call.
            mSchemePaint.setColor(0xFFFFFFFF);
            canvas.drawRoundRect(new RectF(x + inset+dpToPx(context, 1), y + inset+dpToPx(context, 1), x + mItemWidth - inset-dpToPx(context, 1), (float) (y + mItemHeight - inset - 0.35 * mItemHeight)), dpToPx(context, 4), dpToPx(context, 4), mSchemePaint);
        }
    }

    private static int dpToPx(Context context, float dpValue) {
        // Density times dp plus 0.5, truncated, rounds to the nearest pixel. With a density of
        // 2.75, 5dp gives 14, 4dp gives 11 and 1dp gives 3.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取小标示
     */
    private String getLabel(Calendar calendar) {
        // Returns the first non-empty value among the Gregorian festival, the traditional festival
        // and the solar term, in that order. TextUtils.isEmpty treats null as empty, and an empty
        // string is returned when all three are empty.
        if (!TextUtils.isEmpty(calendar.getGregorianFestival()))
            return calendar.getGregorianFestival();
        if (!TextUtils.isEmpty(calendar.getTraditionFestival()))
            return calendar.getTraditionFestival();
        if (!TextUtils.isEmpty(calendar.getSolarTerm()))
            return calendar.getSolarTerm();
        return "";
    }

    /**
     * 日历是否在当前日期之前
     */
    public boolean isBeforeToday(Calendar calendar) {
        // A negative compareTo means an earlier date, so today itself gives false.
        return calendar.compareTo(today) < 0;
    }

    /**
     * 日期是否在可选范围之外
     */
    private boolean isOutsideRange(Calendar calendar){
        // Both bounds start as new Calendar objects and get their year, month and day only from
        // the branches below. Days are compared by getTimeInMillis, and both ends are inclusive.
        Calendar minCalendar = new Calendar();
        Calendar maxCalendar = new Calendar();
        // Bounds depend on today.getDay() against month lengths from getDaysInMonth. When today.getMonth() is
        // 12, the upper bound rolls to getMonth() 1 of today.getYear() + 1.
        if (today.getMonth() != 12){
            // On the last day of the month, the window is all of the next month. Month 4 day 30
            // gives month 5 day 1 to month 5 day 31.
            if (today.getDay() == getDaysInMonth(today.getMonth())){
                minCalendar.setMonth(today.getMonth() + 1);
                minCalendar.setYear(today.getYear());
                maxCalendar.setMonth(today.getMonth() + 1);
                maxCalendar.setYear(today.getYear());
                minCalendar.setDay(1);
                maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
            }else if (today.getDay() > getDaysInMonth(today.getMonth() + 1)) {
                minCalendar.setMonth(today.getMonth());
                minCalendar.setYear(today.getYear());
                maxCalendar.setMonth(today.getMonth() + 1);
                maxCalendar.setYear(today.getYear());
                minCalendar.setDay(today.getDay() + 1);
                maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
            }else if (today.getDay() <= getDaysInMonth(today.getMonth() + 1)){
                minCalendar.setMonth(today.getMonth());
                minCalendar.setYear(today.getYear());
                maxCalendar.setMonth(today.getMonth() + 1);
                maxCalendar.setYear(today.getYear());
                minCalendar.setDay(today.getDay()+1);
                maxCalendar.setDay(today.getDay());
            }
        }else {
            if (today.getDay() == getDaysInMonth(today.getMonth())){
                minCalendar.setMonth(1);
                minCalendar.setYear(today.getYear()+1);
                maxCalendar.setMonth(1);
                maxCalendar.setYear(today.getYear()+1);
                minCalendar.setDay(1);
                maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
            }else if (today.getDay() > getDaysInMonth(today.getMonth() + 1)) {
                minCalendar.setMonth(today.getMonth());
                minCalendar.setYear(today.getYear());
                maxCalendar.setMonth(1);
                maxCalendar.setYear(today.getYear()+1);
                minCalendar.setDay(today.getDay() + 1);
                maxCalendar.setDay(getDaysInMonth(maxCalendar.getMonth()));
            }else if (today.getDay() < getDaysInMonth(1)){
                minCalendar.setMonth(today.getMonth());
                minCalendar.setYear(today.getYear());
                maxCalendar.setMonth(1);
                maxCalendar.setYear(today.getYear()+1);
                minCalendar.setDay(today.getDay()+1);
                maxCalendar.setDay(today.getDay());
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
     * February uses today's leap-year flag whatever year is being bounded. Every month number not
     * listed, out-of-range values included, returns 30.
     */
    private int getDaysInMonth(int month) {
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
