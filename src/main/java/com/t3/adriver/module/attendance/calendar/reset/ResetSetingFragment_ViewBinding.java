/*
 * Binds the calendar view and submit button of a ResetSetingFragment from its layout and clears
 * both on unbind.
 */
package com.t3.adriver.module.attendance.calendar.reset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.adriver.widget.calendarview.CalendarView;

//补休设置页
public class ResetSetingFragment_ViewBinding<T extends ResetSetingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResetSetingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required: a missing or wrongly typed calendar_view or bt_submit stops binding
    // before the fragment sets listeners on them in initView.
    target.mAttendanceCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mAttendanceCalendarView'", CalendarView.class);
    target.mBtApply = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mBtApply'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first unbind sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAttendanceCalendarView = null;
    target.mBtApply = null;

    this.target = null;
  }
}
