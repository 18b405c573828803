/*
 * Binds the heat map fragment's layout views into the fragment's fields and wires the location
 * button's click to the fragment's onClick. The constructor looks up each view by id in the source
 * view and stores it on the target, throwing if any is absent. unbind reverses this and may run
 * only once per binding.
 */
package com.t3.adriver.module.heatmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class HeatMapFragment_ViewBinding<T extends HeatMapFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can take the click listener off this view, since the listener's anonymous class
   * holds the fragment.
   */
  private View locationView;

  @UiThread
  public HeatMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvPinBall = Utils.findRequiredViewAsType(source, R.id.iv_map_nail, "field 'mIvPinBall'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.fh_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTipLess = Utils.findRequiredViewAsType(source, R.id.fh_tv_heat_tip_less, "field 'mTvTipLess'", TextView.class);
    target.mTvTipMore = Utils.findRequiredViewAsType(source, R.id.fh_tv_heat_tip_more, "field 'mTvTipMore'", TextView.class);
    target.mGuideLL = Utils.findRequiredViewAsType(source, R.id.fh_ll_guide, "field 'mGuideLL'", LinearLayout.class);
    target.mYardCB = Utils.findRequiredViewAsType(source, R.id.fh_cb_yard, "field 'mYardCB'", CheckBox.class);

    target.mClNetworkStatus = Utils.findRequiredViewAsType(source, R.id.cl_network_status, "field 'mClNetworkStatus'", ConstraintLayout.class);
    target.mIvNetworkStatus = Utils.findRequiredViewAsType(source, R.id.iv_network_status, "field 'mIvNetworkStatus'", ImageView.class);
    target.mTvNetworkStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_status, "field 'mTvNetworkStatus'", TextView.class);

    // The description string is used only in the exception message if the view is absent.
    View view = Utils.findRequiredView(source, R.id.tv_location, "method 'onClick'");
    locationView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPinBall = null;
    target.mTvAddress = null;
    target.mTvTipLess = null;
    target.mTvTipMore = null;
    target.mGuideLL = null;
    target.mYardCB = null;

    target.mClNetworkStatus = null;
    target.mIvNetworkStatus = null;
    target.mTvNetworkStatus = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep the
    // fragment reachable through the listener.
    locationView.setOnClickListener(null);
    locationView = null;

    this.target = null;
  }
}
