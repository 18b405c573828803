/*
 * Binds the activity's watermark ImageView and clears it again on unbind. findRequiredViewAsType
 * throws when iv_watermark_bg is missing or is not an ImageView.
 */
package com.t3.adriver.module.account.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class DriverCenterActivity_ViewBinding<T extends DriverCenterActivity> implements Unbinder {
   protected T target;

   @UiThread
   public DriverCenterActivity_ViewBinding(T target, View source) {
      this.target = target;
      target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: a second unbind finds it null and throws instead of
      // silently doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mIvWaterMarkBg = null;
         this.target = null;
      }
   }
}
