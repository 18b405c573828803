/*
 * Finds the header view and the add-info view under a source view and stores them in
 * PayAllDepositActivity's fields; unbind clears both fields and the target. No listeners are
 * attached here, so the activity sets its own clicks after binding. A second unbind throws because
 * target is already null.
 */
package com.t3.adriver.module.deposit.payall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class PayAllDepositActivity_ViewBinding<T extends PayAllDepositActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayAllDepositActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mAddInfoTV = Utils.findRequiredViewAsType(source, R.id.apad_tv_add_info, "field 'mAddInfoTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mAddInfoTV = null;

    this.target = null;
  }
}
