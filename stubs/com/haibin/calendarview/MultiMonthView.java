/*
 * Stand-in for CalendarView (com.haibin:calendarview), not served by any registry: the month page
 * of the multi-select mode, with only the members this project's month views use (the paints and
 * cell sizes under their real names, and the three drawing hooks). It lays out one month as six
 * weeks of seven days (Sunday first), draws every cell through onDrawSelected / onDrawScheme /
 * onDrawText, and a tap on a day of the shown month toggles its selection; a horizontal swipe
 * moves its CalendarView to the next or previous month.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiMonthView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    /** The 42 days shown, from the Sunday on or before the 1st. */
    protected List<Calendar> mItems = new ArrayList<>();

    CalendarView mParent;
    private int mYear;
    private int mMonth;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public MultiMonthView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float dayText = sp(16);
        float lunarText = sp(10);
        // These colors and text sizes are fixed here, while in the library the paints take their
        // colors and sizes from the CalendarView's XML theme attributes.
        initPaint(mCurMonthTextPaint, 0xFF111111, dayText);
        initPaint(mOtherMonthTextPaint, 0xFFE1E1E1, dayText);
        initPaint(mSchemeTextPaint, 0xFF333333, dayText);
        initPaint(mSelectTextPaint, 0xFFFFFFFF, dayText);
        initPaint(mCurDayTextPaint, 0xFFFF0000, dayText);
        initPaint(mCurMonthLunarTextPaint, 0xFF979797, lunarText);
        initPaint(mSelectedLunarTextPaint, 0xFFFFFFFF, lunarText);
        initPaint(mOtherMonthLunarTextPaint, 0xFFE1E1E1, lunarText);
        initPaint(mSchemeLunarTextPaint, 0xFF979797, lunarText);
        initPaint(mCurDayLunarTextPaint, 0xFFFF0000, lunarText);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80CFCFCF);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                context.getResources().getDisplayMetrics());
        java.util.Calendar now = java.util.Calendar.getInstance();
        initMonthWithDate(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private static void initPaint(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    /**
     * Draws the selected state of a day.
     *
     * @return true to draw the day's scheme over it as well
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
            boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    /** Draws the mark of a day that has a scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    /** Draws the day's texts. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
            boolean hasScheme, boolean isSelected);

    /** Shows the given month (1-12). */
    public final void initMonthWithDate(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        int todayY = c.get(java.util.Calendar.YEAR);
        int todayM = c.get(java.util.Calendar.MONTH) + 1;
        int todayD = c.get(java.util.Calendar.DAY_OF_MONTH);
        c.clear();
        c.set(year, month - 1, 1);
        // Weeks always start on Sunday here, while the library lets the week_start_with attribute
        // choose Sunday, Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.getYear() == todayY && day.getMonth() == todayM && day.getDay() == todayD);
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        updateSchemes();
        invalidate();
    }

    final int getYear() {
        return mYear;
    }

    final int getMonth() {
        return mMonth;
    }

    /** Takes the marks of the shown days from the owning CalendarView. */
    final void updateSchemes() {
        for (Calendar day : mItems) {
            day.clearScheme();
            if (mParent != null) {
                day.mergeScheme(mParent.mSchemeDates.get(day.toString()));
            }
        }
        invalidate();
    }

    private boolean isCalendarSelected(Calendar calendar) {
        return mParent != null && mParent.mSelected.contains(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : mItemHeight * 6;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        mItemHeight = h / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth == 0) {
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = isCalendarSelected(calendar);
            boolean isPreSelected = i > 0 && isCalendarSelected(mItems.get(i - 1));
            boolean isNextSelected = i < mItems.size() - 1 && isCalendarSelected(mItems.get(i + 1));
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawScheme = false;
                if (isSelected) {
                    drawScheme = onDrawSelected(canvas, calendar, x, y, true, isPreSelected, isNextSelected);
                }
                if (drawScheme || !isSelected) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : 0xFFEFEFEF);
                    onDrawScheme(canvas, calendar, x, y, isSelected);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false, isPreSelected, isNextSelected);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                // This view handles the swipe itself and switches months with no animation, while
                // the library leaves horizontal swipes to its month ViewPager.
                if (Math.abs(dx) > mTouchSlop * 3 && Math.abs(dx) > Math.abs(dy)) {
                    if (mParent != null) {
                        if (dx < 0) {
                            mParent.scrollToNext();
                        } else {
                            mParent.scrollToPre();
                        }
                    }
                } else if (Math.abs(dx) <= mTouchSlop && Math.abs(dy) <= mTouchSlop && mItemWidth > 0 && mItemHeight > 0) {
                    int col = Math.min((int) (event.getX() / mItemWidth), 6);
                    int row = Math.min((int) (event.getY() / mItemHeight), 5);
                    Calendar calendar = mItems.get(row * 7 + col);
                    if (calendar.isCurrentMonth() && mParent != null) {
                        mParent.toggleSelect(calendar);
                        performClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
