/*
 * Binds the calendar view and the apply row into the fragment and wires eight text views to the
 * fragment's single onClick handler, which branches on the clicked view's id. Each listener is a
 * DebouncingOnClickListener, which ignores repeated clicks in quick succession so one tap does not
 * open two screens. The clicked views are kept in fields so unbind can detach their listeners and
 * drop the references. unbind may run once.
 */
package com.t3.adriver.module.attendance.calendar.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.adriver.widget.calendarview.CalendarView;

public class AttendanceHomeFragment_ViewBinding<T extends AttendanceHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind; each name follows its button id, for example viewLeaveInitiatingApply
   * for tv_leave_initiating_applay.
   */
  private View viewLeaveInitiatingApply;

  private View viewLeaveShowApply;

  private View viewMakeUpLeaveInitiatingApply;

  private View viewMakeUpLeaveShowApply;

  private View viewMakeUpTimeApply;

  private View viewMakeUpTimeShowApply;

  private View viewResetApply;

  private View viewResetApplyShow;

  @UiThread
  public AttendanceHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from the layout or the view is not of the stated
    // class; the string names the field in that error.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.attendace_calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mLyApply = Utils.findRequiredViewAsType(source, R.id.ly_apply, "field 'mLyApply'", LinearLayout.class);
    // Reused for every button, so each lookup stores its view in its own field before the next
    // lookup overwrites the local.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_leave_initiating_applay, "method 'onClick'");
    viewLeaveInitiatingApply = view;
    // Each listener forwards the view to target.onClick, which switches on getId(). Adding a
    // button needs a case there, a lookup here and cleanup in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_show_applay, "method 'onClick'");
    viewLeaveShowApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_up_leave_initiating_applay, "method 'onClick'");
    viewMakeUpLeaveInitiatingApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_up_leave_show_applay, "method 'onClick'");
    viewMakeUpLeaveShowApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_up_time_applay, "method 'onClick'");
    viewMakeUpTimeApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_up_time_show_applay, "method 'onClick'");
    viewMakeUpTimeShowApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_apply, "method 'onClick'");
    viewResetApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_apply_show, "method 'onClick'");
    viewResetApplyShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCalendarView = null;
    target.mLyApply = null;

    // Listeners are removed before the fields are nulled, so the views stop holding anonymous
    // listeners that capture the fragment.
    viewLeaveInitiatingApply.setOnClickListener(null);
    viewLeaveInitiatingApply = null;
    viewLeaveShowApply.setOnClickListener(null);
    viewLeaveShowApply = null;
    viewMakeUpLeaveInitiatingApply.setOnClickListener(null);
    viewMakeUpLeaveInitiatingApply = null;
    viewMakeUpLeaveShowApply.setOnClickListener(null);
    viewMakeUpLeaveShowApply = null;
    viewMakeUpTimeApply.setOnClickListener(null);
    viewMakeUpTimeApply = null;
    viewMakeUpTimeShowApply.setOnClickListener(null);
    viewMakeUpTimeShowApply = null;
    viewResetApply.setOnClickListener(null);
    viewResetApply = null;
    viewResetApplyShow.setOnClickListener(null);
    viewResetApplyShow = null;

    this.target = null;
  }
}
