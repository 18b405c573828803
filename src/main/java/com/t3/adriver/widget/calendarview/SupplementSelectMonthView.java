/*
 * Draws the day cells of a MultiMonthView month grid in which a selected day is labeled "补假".
 * Selected current-month cells get a rounded frame with a filled lower band from onDrawSelected.
 * onDrawScheme gives the same shape to scheme days whose getSchemes() is null. onDrawText writes
 * the day number and the lower-line text. It uses isTodayOrLater against the today value read in
 * the constructor, so today and later days take textPaint, which copies the other-month color at
 * the current-month size.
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
 * 补假日期选择月视图
 */
public class SupplementSelectMonthView extends MultiMonthView {

    private Context context;
    /**
     * Anti-aliased, centered paint used for day numbers from today onward.
     */
    private Paint textPaint = new Paint();
    /**
     * Gap in pixels between the cell edge and the frame, converted from 5dp once.
     */
    private int inset;

    /**
     * Holds only year, month (1 to 12) and day. isTodayOrLater compares each cell against it.
     */
    private Calendar today = new Calendar();

    public SupplementSelectMonthView(Context context) {
        super(context);
        this.context = context;
        inset = dpToPx(context, 5);
        initPaint();
        initToday();
    }

    private void initPaint() {
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(false);
    }

    private void initToday() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        today.setYear(calendar.get(java.util.Calendar.YEAR));
        today.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        // MONTH from java.util.Calendar counts from 0, hence the + 1 on the line above. This line
        // fills in the day.
        today.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = y - mItemHeight / 6;

        // The base-class paints are shared, so their bold flags are set again for every cell.
        mOtherMonthTextPaint.setFakeBoldText(true);
        mCurMonthTextPaint.setFakeBoldText(false);
        mSelectedLunarTextPaint.setFakeBoldText(false);
        mCurMonthLunarTextPaint.setFakeBoldText(false);
        mSelectedLunarTextPaint.setFakeBoldText(false);
        mSchemeTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mSchemeLunarTextPaint.setFakeBoldText(false);

        // textPaint takes mOtherMonthTextPaint's color and mCurMonthTextPaint's size again on every call.
        textPaint.setColor(mOtherMonthTextPaint.getColor());
        textPaint.setTextSize(mCurMonthTextPaint.getTextSize());

        if (isSelected) {
            // A selected day shows its number and the fixed label instead of any scheme text.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText("补假", cx, this.mTextBaseLine + y + mItemHeight / 5, mSelectedLunarTextPaint);

        } else if (hasScheme) {
            // Days from today onward use textPaint. Earlier days use mSchemeTextPaint when isCurrentMonth() is true, otherwise
            // mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, isTodayOrLater(calendar) ? textPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint));
            // The scheme string is drawn first, and the first entry's text, when present, is drawn
            // at the same spot on top of it.
            canvas.drawText(calendar.getScheme(), cx, this.mTextBaseLine + y + mItemHeight / 5, mSelectedLunarTextPaint);
            if (calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
                // mSchemeLunarTextPaint gets its color on every call, before it can be chosen for the first entry's
                // text.
                mSchemeLunarTextPaint.setColor(0xFFFF0042);
                canvas.drawText(calendar.getSchemes().get(0).getScheme(), cx, this.mTextBaseLine + y + mItemHeight / 5, calendar.isCurrentMonth() ? mSchemeLunarTextPaint : mOtherMonthLunarTextPaint);
            }



        } else {
            // Example: with today at month 3 day 10, days 10 and later use textPaint, and day 9 of
            // the current month uses mCurMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, isTodayOrLater(calendar) ? textPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isToday) {
        // Only current-month cells get the frame, and the method returns false in every case.
        if (calendar.isCurrentMonth()) {
            // The frame comes first, then the white rect 1dp inside, ending 0.35 * mItemHeight above the
            // bottom. The white one must come second for the frame and band to show.
            mSelectedPaint.setColor(0xFF007AFF);
            canvas.drawRoundRect(new RectF(x + inset, y + inset, x + mItemWidth - inset, y + mItemHeight - inset), dpToPx(context, 4), dpToPx(context, 4), mSelectedPaint);
            mSelectedPaint.setColor(0xFFFFFFFF);
            canvas.drawRoundRect(new RectF(x + inset+dpToPx(context, 1), y + inset+dpToPx(context, 1), x + mItemWidth - inset-dpToPx(context, 1), (float) (y + mItemHeight - inset - 0.35 * mItemHeight)), dpToPx(context, 4), dpToPx(context, 4), mSelectedPaint);
        }
        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        if (calendar.getSchemes() == null) {
            // The frame takes calendar.getSchemeColor() only when getScheme() is "旷工", otherwise grey. The whole block
            // runs only when getSchemes() is null.
            mSchemePaint.setColor( TextUtils.equals( calendar.getScheme(),"旷工" ) ? calendar.getSchemeColor():0xFFCCCCCC );
            canvas.drawRoundRect(new RectF(x + inset, y + inset, x + mItemWidth - inset, y + mItemHeight - inset), dpToPx(context, 4), dpToPx(context, 4), mSchemePaint);
            // White is drawn second so only the frame and the band keep the first color.
            // mSchemePaint stays white until the next call sets it.
            mSchemePaint.setColor(0xFFFFFFFF);
            canvas.drawRoundRect(new RectF(x + inset+dpToPx(context, 1), y + inset+dpToPx(context, 1), x + mItemWidth - inset-dpToPx(context, 1), (float) (y + mItemHeight - inset - 0.35 * mItemHeight)), dpToPx(context, 4), dpToPx(context, 4), mSchemePaint);
        }
    }

    private static int dpToPx(Context context, float dpValue) {
        // Density times dp plus 0.5, truncated, rounds to the nearest pixel. A density of 2.75
        // turns 4dp into 11.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取小标示
     */
    private String getLabel(Calendar calendar) {
        // Returns the first non-empty value among the Gregorian festival, the traditional festival
        // and the solar term, or an empty string when none is set.
        if (!TextUtils.isEmpty(calendar.getGregorianFestival()))
            return calendar.getGregorianFestival();
        if (!TextUtils.isEmpty(calendar.getTraditionFestival()))
            return calendar.getTraditionFestival();
        if (!TextUtils.isEmpty(calendar.getSolarTerm()))
            return calendar.getSolarTerm();
        return "";
    }

    private boolean isTodayOrLater(Calendar calendar){
        // A compareTo of zero counts, so today itself returns true.
        return calendar.compareTo(today) >= 0;
    }

}
