/*
 * Finds HomeActivity's three bound views inside a source view and assigns them to its
 * package-visible fields, and unbind sets them back to null.
 */
package com.t3.adriver.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.adriver.widget.HomeBottomTabView;
import com.t3.lib.view.ViewPagerSlide;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into that error.
    target.mIvWaterMarkBg = Utils.findRequiredViewAsType(source, R.id.iv_watermark_bg, "field 'mIvWaterMarkBg'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerSlide.class);
    target.mHomeBottomTabView = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'mHomeBottomTabView'", HomeBottomTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvWaterMarkBg = null;
    target.mViewPager = null;
    target.mHomeBottomTabView = null;

    this.target = null;
  }
}
