/*
 * Wires the ask-for-leave row in the fragment's view to onViewClicked, and removes that listener
 * on unbind.
 */
package com.t3.adriver.module.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class AttendanceAssistantFragment_ViewBinding<T extends AttendanceAssistantFragment> implements Unbinder {
  protected T target;

  private View askForLeaveView;

  @UiThread
  public AttendanceAssistantFragment_ViewBinding(T target, View source) {
    this.target = target;

    askForLeaveView = Utils.findRequiredView(source, R.id.rl_ask_for_leave, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a fast double tap calls
    // onViewClicked only once.
    askForLeaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listener releases the anonymous class that holds target, so the view no longer
    // keeps the fragment reachable; a second unbind throws in the check above.
    askForLeaveView.setOnClickListener(null);
    askForLeaveView = null;

    this.target = null;
  }
}
