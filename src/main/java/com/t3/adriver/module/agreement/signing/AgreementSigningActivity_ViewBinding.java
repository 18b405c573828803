/*
 * Assigns the activity's watermark ImageView from the inflated layout and clears it on unbind; one
 * binding object serves one target and may be unbound only once.
 */
package com.t3.adriver.module.agreement.signing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class AgreementSigningActivity_ViewBinding<T extends AgreementSigningActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgreementSigningActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;

    this.target = null;
  }
}
