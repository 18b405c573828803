/*
 * Binds TaskGuideActivity's guide image and next button by view id, with typed lookups that
 * require both views to exist in the given source view. unbind() clears both fields and the target
 * reference.
 */
package com.t3.adriver.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class TaskGuideActivity_ViewBinding<T extends TaskGuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaskGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view id or a view of the wrong type makes this lookup throw instead of leaving the
    // field null.
    target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.fl_iv_guide, "field 'mIvGuide'", ImageView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.fl_btn_next, "field 'mBtnNext'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvGuide = null;
    target.mBtnNext = null;

    this.target = null;
  }
}
