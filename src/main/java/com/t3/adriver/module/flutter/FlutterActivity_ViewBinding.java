/*
 * Finds head_view and fl_container in the given view and assigns them to the activity's fields,
 * throwing if either is missing or of the wrong type. unbind clears both fields and the target,
 * and a second unbind throws IllegalStateException.
 */
package com.t3.adriver.module.flutter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class FlutterActivity_ViewBinding<T extends FlutterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FlutterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, com.t3.pay.R.id.fl_container, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mFrameLayout = null;

    this.target = null;
  }
}
