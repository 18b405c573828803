/*
 * Binds MaintenanceHomeFragment's card container and loading layout from the fragment's root view
 * and clears both on unbind.
 */
package com.t3.adriver.module.maintenance.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

import ezy.ui.layout.LoadingLayout;

public class MaintenanceHomeFragment_ViewBinding<T extends MaintenanceHomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MaintenanceHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in the layout with matching types, or findRequiredViewAsType throws
    // during binding.
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.fmh_add_view, "field 'mLlParent'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.id_loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlParent = null;
    target.mLoadingLayout = null;

    this.target = null;
  }
}
