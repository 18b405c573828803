/*
 * Stand-in for CalendarView (com.haibin:calendarview), not served by any registry: the calendar
 * in multi-select mode, with the members a calendar built on it needs. It shows one month at a
 * time through a MultiMonthView subclass (XML attribute month_view, or setMonthView), moves
 * between months with scrollToNext / scrollToPre (or a horizontal swipe), marks the days given to
 * setSchemeDate and keeps the days tapped in getMultiSelectCalendars (up to
 * max_multi_select_size; a tap on a selected day unselects it).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    final Map<String, Calendar> mSchemeDates = new HashMap<>();
    final List<Calendar> mSelected = new ArrayList<>();
    private int mMaxMultiSelectSize = Integer.MAX_VALUE;
    private MultiMonthView mMonthView;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarMultiSelectListener mMultiSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthView = null;
        if (attrs != null) {
            // Only month_view and max_multi_select_size are read from XML here, while the library
            // also takes colors, text sizes, week start and the selectable date range from its
            // attributes, which this stub ignores.
            TypedArray ta = context.obtainStyledAttributes(attrs, com.t3.adriver.R.styleable.CalendarView);
            monthView = ta.getString(com.t3.adriver.R.styleable.CalendarView_month_view);
            mMaxMultiSelectSize = ta.getInt(com.t3.adriver.R.styleable.CalendarView_max_multi_select_size,
                    Integer.MAX_VALUE);
            ta.recycle();
        }
        if (monthView != null && !monthView.isEmpty()) {
            try {
                setMonthView(Class.forName(monthView));
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("month_view " + monthView, e);
            }
        }
    }

    /** The MultiMonthView subclass (with a (Context) constructor) that draws the days. */
    public void setMonthView(Class<?> cls) {
        int year, month;
        if (mMonthView != null) {
            year = mMonthView.getYear();
            month = mMonthView.getMonth();
            removeView(mMonthView);
        } else {
            year = getCurYear();
            month = getCurMonth();
        }
        try {
            Constructor<?> constructor = cls.getConstructor(Context.class);
            mMonthView = (MultiMonthView) constructor.newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month view " + cls, e);
        }
        mMonthView.mParent = this;
        mMonthView.initMonthWithDate(year, month);
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Today's year. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        mMultiSelectListener = listener;
    }

    /**
     * The month changes at once, unlike the library, which moves between months by paging a
     * ViewPager.
     */
    public void scrollToNext() {
        if (mMonthView != null) {
            int month = mMonthView.getMonth() + 1;
            showMonth(month > 12 ? mMonthView.getYear() + 1 : mMonthView.getYear(), month > 12 ? 1 : month);
        }
    }

    public void scrollToPre() {
        if (mMonthView != null) {
            int month = mMonthView.getMonth() - 1;
            showMonth(month < 1 ? mMonthView.getYear() - 1 : mMonthView.getYear(), month < 1 ? 12 : month);
        }
    }

    private void showMonth(int year, int month) {
        mMonthView.initMonthWithDate(year, month);
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /** Marks the days, keyed by Calendar.toString() (yyyyMMdd); replaces earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates.clear();
        if (schemeDates != null) {
            mSchemeDates.putAll(schemeDates);
        }
        if (mMonthView != null) {
            mMonthView.updateSchemes();
        }
    }

    /** The selected days, earliest first. */
    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> list = new ArrayList<>(mSelected);
        Collections.sort(list);
        return list;
    }

    public void clearMultiSelect() {
        mSelected.clear();
        if (mMonthView != null) {
            mMonthView.invalidate();
        }
    }

    /**
     * No date range is checked here, so onCalendarMultiSelectOutOfRange is never called, unlike
     * the library, which reports a tapped day outside its min/max range through it.
     */
    final void toggleSelect(Calendar calendar) {
        if (mSelected.contains(calendar)) {
            mSelected.remove(calendar);
        } else if (mSelected.size() >= mMaxMultiSelectSize) {
            if (mMultiSelectListener != null) {
                mMultiSelectListener.onMultiSelectOutOfSize(calendar, mMaxMultiSelectSize);
            }
            return;
        } else {
            mSelected.add(calendar);
        }
        mMonthView.invalidate();
        if (mMultiSelectListener != null) {
            mMultiSelectListener.onCalendarMultiSelect(calendar, mSelected.size(), mMaxMultiSelectSize);
        }
    }
}
