/*
 * Binds and releases the activity's watermark view. The constructor looks up iv_watermark_bg in
 * the source view and stores it in the target's field. unbind clears that field and the target
 * reference, so a second unbind call finds target null and throws.
 */
package com.t3.adriver.module.agreement.use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class VehicleUseAgreementActivity_ViewBinding<T extends VehicleUseAgreementActivity>
  implements Unbinder
{
  protected T target;

  @UiThread
  public VehicleUseAgreementActivity_ViewBinding(T target, View source)
  {
    this.target = target;

    // Fails if the id is missing from the layout or is not an ImageView; the quoted field name
    // goes into that error message.
    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;

    this.target = null;
  }
}
