/*
 * Binds HomeFragment's views with ButterKnife. The constructor looks up each view by id in the
 * source layout, casts it to its declared type and stores it on the fragment, then wires four
 * clickable views to the fragment's one onClick method. unbind reverses this by clearing every
 * field and listener. It may run once only: a second call finds target null and throws.
 */
package com.t3.adriver.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.t3.adriver.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * The four clicked views are kept here so unbind can remove their listeners, including
   * settingView and messageView, which have no field on the fragment.
   */
  private View calculateTimeView;

  private View recommendView;

  private View settingView;

  private View messageView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails fast when the id is missing from the layout or the view has another type; the quoted
    // text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl_home, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNotifyRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_notify_red_point, "field 'mTvNotifyRedPoint'", TextView.class);
    target.mClNetworkStatus = Utils.findRequiredViewAsType(source, R.id.cl_network_status, "field 'mClNetworkStatus'", ConstraintLayout.class);
    target.mIvNetworkStatus = Utils.findRequiredViewAsType(source, R.id.iv_network_status, "field 'mIvNetworkStatus'", ImageView.class);
    target.mTvNetworkStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_status, "field 'mTvNetworkStatus'", TextView.class);
    target.mBtTakePhoto = Utils.findRequiredViewAsType(source, R.id.tv_take_photo, "field 'mBtTakePhoto'", TextView.class);
    target.mTvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'mTvOffline'", TextView.class);
    target.mIvHomeRing = Utils.findRequiredViewAsType(source, R.id.iv_home_ring, "field 'mIvHomeRing'", ImageView.class);
    target.mIvBackHomeOrder = Utils.findRequiredViewAsType(source, R.id.iv_back_home_order, "field 'mIvBackHomeOrder'", ImageView.class);
    target.mLyVehicleFencePosition = Utils.findRequiredViewAsType(source, R.id.ly_vehicle_fence_position, "field 'mLyVehicleFencePosition'", LinearLayout.class);
    target.mTvQueueName = Utils.findRequiredViewAsType(source, R.id.tv_queue_name, "field 'mTvQueueName'", TextView.class);
    target.mTvQueueNumber = Utils.findRequiredViewAsType(source, R.id.tv_queue_number, "field 'mTvQueueNumber'", TextView.class);
    target.mTvForceRestTime = Utils.findRequiredViewAsType(source, R.id.tv_force_rest_time, "field 'mTvForceRestTime'", TextView.class);
    // Found and cast in two steps because the same view is both a fragment field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_calculate_time, "field 'mTvCalculateTime' and method 'onClick'");
    target.mTvCalculateTime = Utils.castView(view, R.id.tv_calculate_time, "field 'mTvCalculateTime'", AppCompatTextView.class);
    calculateTimeView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, so the fragment must tell the views apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'mIvRecommend' and method 'onClick'");
    target.mIvRecommend = Utils.castView(view, R.id.iv_recommend, "field 'mIvRecommend'", ImageView.class);
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here, so the error text mentions the method and no field.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since every reference below has already been cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvNotifyRedPoint = null;
    target.mClNetworkStatus = null;
    target.mIvNetworkStatus = null;
    target.mTvNetworkStatus = null;
    target.mBtTakePhoto = null;
    target.mTvOffline = null;
    target.mIvHomeRing = null;
    target.mIvBackHomeOrder = null;
    target.mLyVehicleFencePosition = null;
    target.mTvQueueName = null;
    target.mTvQueueNumber = null;
    target.mTvForceRestTime = null;
    target.mTvCalculateTime = null;
    target.mIvRecommend = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable after unbinding.
    calculateTimeView.setOnClickListener(null);
    calculateTimeView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    messageView.setOnClickListener(null);
    messageView = null;

    // Clearing target last is what makes the guard above throw on any later call.
    this.target = null;
  }
}
