/*
 * Binds the activity's watermark ImageView to its field and clears it again on unbind.
 */
package com.t3.adriver.module.vehiclemanager.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class CarLocationActivity_ViewBinding<T extends CarLocationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the layout lacks iv_watermark_bg, so the
    // view is never silently null after binding.
    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;

    this.target = null;
  }
}
