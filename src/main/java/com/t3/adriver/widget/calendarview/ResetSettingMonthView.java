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

    private Context context;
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
        today.a(calendar.get(java.util.Calendar.YEAR));
        // java.util.Calendar months run from 0 to 11. The +1 gives the 1 to 12 numbering used by
        // getDaysInMonth and the comparisons with 12.
        today.b(calendar.get(java.util.Calendar.MONTH) + 1);
        today.c(calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private void initPaint() {
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(false);
    }

    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + w / 2;
        int top = y - v / 6;

        i.setFakeBoldText(true);
        h.setFakeBoldText(false);
        j.setFakeBoldText(false);
        m.setFakeBoldText(false);
        j.setFakeBoldText(false);
        p.setFakeBoldText(false);
        q.setFakeBoldText(false);
        // textPaint is reset on every call and takes i's color and h's size below.
        textPaint.setFakeBoldText(false);

        textPaint.setColor(i.getColor());
        textPaint.setTextSize(h.getTextSize());

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.c()), cx, this.x + top, q );
            canvas.drawText("休息", cx, this.x + y + v / 5, j);

        } else if (hasScheme) {
            // With entries, the first entry's text goes in the lower line and the number is drawn
            // as for a day without a scheme. Without entries, the number uses textPaint when d()
            // is true, otherwise i.
            if (calendar.i() != null && calendar.i().size() > 0) {
                // s gets its color on every call before it can be chosen.
                s.setColor(0xFFFF0042);
                canvas.drawText(calendar.i().get(0).b(), cx, this.x + y + v / 5, calendar.d() ? s : l);
                canvas.drawText(String.valueOf(calendar.c()), cx, this.x + top, isOutsideRange(calendar) ? textPaint : (calendar.d() ? h : i));
            }else {
                if (calendar.d()){
                    canvas.drawText(String.valueOf(calendar.c()), cx, this.x + top, textPaint);
                }else {
                    canvas.drawText(String.valueOf(calendar.c()), cx, this.x + top, i);
                }
            }

        } else {
            canvas.drawText(String.valueOf(calendar.c()), cx, this.x + top, isOutsideRange(calendar) ? textPaint : (calendar.d() ? h : i));
        }
    }

    @Override
    protected boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isToday) {
        // The frame is drawn first, then the white rect over it, 1dp inside and ending 0.35 * v
        // above the outer bottom. Swapping the order would hide the frame.
        if (calendar.d()) {
            o.setColor(0xFF009998);
            canvas.drawRoundRect(new RectF(x + inset, y + inset, x + w - inset, y + v - inset), dpToPx(context, 4), dpToPx(context, 4), o);
            // This leaves o white, so the next call sets it again first.
            o.setColor(0xFFFFFFFF);
            canvas.drawRoundRect(new RectF(x + inset+dpToPx(context, 1), y + inset+dpToPx(context, 1), x + w - inset-dpToPx(context, 1), (float) (y + v - inset - 0.35 * v)), dpToPx(context, 4), dpToPx(context, 4), o);

        }
        return false;
    }


    /**
     * This view draws nothing for scheme cells here.
     */
    @Override
    protected void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
    }

    /**
     * Rounds to the nearest pixel. For example, 5dp at density 2.75 gives 14.
     */
    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取小标示
     */
    private String getLabel(Calendar calendar) {
        if (!TextUtils.isEmpty(calendar.q()))
            return calendar.q();
        if (!TextUtils.isEmpty(calendar.m()))
            return calendar.m();
        if (!TextUtils.isEmpty(calendar.n()))
            return calendar.n();
        return "";
    }

    /**
     * 日期是否在可选范围之外
     */
    private boolean isOutsideRange(Calendar calendar){
        Calendar minCalendar = new Calendar();
        Calendar maxCalendar = new Calendar();
        if (today.b() != 12){
            // If today.c() is past the length of b() + 1, the range runs from day today.c() + 1 to
            // the last day of b() + 1.
            if (today.c() > getDaysInMonth(today.b() + 1)) {
                minCalendar.b(today.b());
                minCalendar.a(today.a());
                maxCalendar.b(today.b() + 1);
                maxCalendar.a(today.a());
                minCalendar.c(today.c() + 1);
                maxCalendar.c(getDaysInMonth(maxCalendar.b()));
            }else if (today.c() < getDaysInMonth(today.b() + 1)){
                minCalendar.b(today.b());
                minCalendar.a(today.a());
                maxCalendar.b(today.b() + 1);
                maxCalendar.a(today.a());
                minCalendar.c(today.c()+1);
                maxCalendar.c(today.c());
            }else if (today.c() == getDaysInMonth(today.b() + 1)){
                // With today.b() 1, the compared length is getDaysInMonth(2), so only 28 or 29 can
                // match here.
                if (today.b() == 1){
                    if (today.c() == 28){
                        minCalendar.b(today.b());
                        minCalendar.a(today.a());
                        maxCalendar.b(today.b() + 1);
                        maxCalendar.a(today.a());
                        minCalendar.c(29);
                        maxCalendar.c(getDaysInMonth(maxCalendar.b()));
                    }else if (today.c() == 29){
                        minCalendar.b(today.b());
                        minCalendar.a(today.a());
                        maxCalendar.b(today.b() + 1);
                        maxCalendar.a(today.a());
                        minCalendar.c(30);
                        maxCalendar.c(getDaysInMonth(maxCalendar.b()));
                    }
                }else {
                    if (today.c() == 30){
                        minCalendar.b(today.b());
                        minCalendar.a(today.a());
                        maxCalendar.b(today.b() + 1);
                        maxCalendar.a(today.a());
                        minCalendar.c(31);
                        maxCalendar.c(getDaysInMonth(maxCalendar.b()));
                    }else if (today.c() == 31){
                        minCalendar.b(today.b() + 1);
                        minCalendar.a(today.a());
                        maxCalendar.b(today.b() + 1);
                        maxCalendar.a(today.a());
                        minCalendar.c(1);
                        maxCalendar.c(getDaysInMonth(maxCalendar.b()));
                    }
                }
            }
        }else {
            // When today.b() is 12, the upper bound always has b() 1 and a() one higher.
            if (today.c() > getDaysInMonth(today.b() + 1)) {
                minCalendar.b(today.b());
                minCalendar.a(today.a());
                maxCalendar.b(1);
                maxCalendar.a(today.a()+1);
                minCalendar.c(today.c() + 1);
                maxCalendar.c(getDaysInMonth(maxCalendar.b()));
            }else if (today.c() < getDaysInMonth(today.b() + 1)){
                minCalendar.b(today.b());
                minCalendar.a(today.a());
                maxCalendar.b(1);
                maxCalendar.a(today.a()+1);
                minCalendar.c(today.c()+1);
                maxCalendar.c(today.c());
            }else if (today.c() == getDaysInMonth(today.b() + 1)){
                if (today.c() == 30){
                    minCalendar.b(today.b());
                    minCalendar.a(today.a());
                    maxCalendar.b(today.b() + 1);
                    maxCalendar.a(today.a());
                    minCalendar.c(31);
                    maxCalendar.c(getDaysInMonth(maxCalendar.b()));
                }else if (today.c() == 31){
                    // For today.c() 31 in this branch, both bounds fall in a() + 1 and cover all
                    // of b() 1.
                    minCalendar.b(1);
                    minCalendar.a(today.a()+1);
                    maxCalendar.b(1);
                    maxCalendar.a(today.a()+1);
                    minCalendar.c(1);
                    maxCalendar.c(getDaysInMonth(maxCalendar.b()));
                }
            }
        }
        long time = calendar.t();
        // Both bounds are inclusive.
        if (time < minCalendar.t() || time > maxCalendar.t()){
            return true;
        }
        return false;
    }

    /**
     * 获取该月份有多少天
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
                return (today.p()) ? 28 : 29;
            default:
                return 30;
        }
    }

}
