/*
 * Looks up the activity's header view and Flutter container in the inflated layout and clears them
 * on unbind. The constructor fails if either view is missing or has the wrong type, and unbind
 * throws if it is called a second time.
 */
package com.t3.adriver.module.flutter.lowbattery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class FlutterLowBatteryActivity_ViewBinding<T extends FlutterLowBatteryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FlutterLowBatteryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    // The container id comes from the com.t3.pay resource class and the header id from
    // com.t3.adriver, matching the ids in the activity's @BindView annotations.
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
