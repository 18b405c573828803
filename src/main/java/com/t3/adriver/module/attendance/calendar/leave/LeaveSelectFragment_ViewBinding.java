/*
 * Binds the submit button of a LeaveSelectFragment from its inflated layout and clears it again on
 * unbind.
 */
package com.t3.adriver.module.attendance.calendar.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

/**
 * 排班展示, 休假和补假页
 **/
public class LeaveSelectFragment_ViewBinding<T extends LeaveSelectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LeaveSelectFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Binding fails at once if the layout has no bt_submit view or that view is not an
    // AppCompatButton.
    target.mBtSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mBtSubmit'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first unbind sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtSubmit = null;

    this.target = null;
  }
}
