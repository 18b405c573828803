/*
 * Connects the fragment's view fields and its onClick method to the views of the inflated layout
 * when ButterKnife.bind runs in initView. The constructor looks up each view by id, assigns it to
 * the target, and attaches listeners that forward clicks on the intention, message and phone views
 * to target.onClick. Those three views are kept so unbind can detach their listeners. unbind then
 * nulls every field and the target, and a second call throws.
 */
package com.t3.adriver.module.finddriver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.t3.adriver.R;

public class FrindDriverMapFragment_ViewBinding<T extends FrindDriverMapFragment> implements Unbinder {
  protected T target;

  private View intentionView;

  private View messageView;

  private View phoneView;

  @UiThread
  public FrindDriverMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.mClMainRoot = Utils.findRequiredViewAsType(source, R.id.cl_main_driver_info, "field 'mClMainRoot'", ConstraintLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mDriverName'", AppCompatTextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_main_status, "field 'mTvStatus'", AppCompatTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'mTvTime'", AppCompatTextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'mTvScore'", AppCompatTextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", AppCompatTextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_main_address, "field 'mTvAddress'", AppCompatTextView.class);
    View view;
    // This view backs both a field and the click method, so it is looked up once, then cast, and
    // the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_intention, "field 'mTvIntention' and method 'onClick'");
    target.mTvIntention = Utils.castView(view, R.id.tv_intention, "field 'mTvIntention'", AppCompatTextView.class);
    intentionView = view;
    // DebouncingOnClickListener passes one click and ignores others until the main thread
    // re-enables it, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mClCoRoot = Utils.findRequiredViewAsType(source, R.id.cl_co_driver_info, "field 'mClCoRoot'", ConstraintLayout.class);
    target.mCoDriverName = Utils.findRequiredViewAsType(source, R.id.tv_co_name, "field 'mCoDriverName'", AppCompatTextView.class);
    target.mTvCoStatus = Utils.findRequiredViewAsType(source, R.id.tv_co_status, "field 'mTvCoStatus'", AppCompatTextView.class);
    target.mTvCoAddress = Utils.findRequiredViewAsType(source, R.id.tv_co_address, "field 'mTvCoAddress'", AppCompatTextView.class);
    target.mTvCoAge = Utils.findRequiredViewAsType(source, R.id.tv_co_age, "field 'mTvCoAge'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_messgae, "field 'mTvCoMessage' and method 'onClick'");
    target.mTvCoMessage = Utils.castView(view, R.id.tv_messgae, "field 'mTvCoMessage'", AppCompatTextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_phone has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException once the bindings are already cleared. Fields are nulled so the
   * fragment keeps no view references, and listeners are removed so the views no longer hold the
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClMainRoot = null;
    target.mMapView = null;
    target.mDriverName = null;
    target.mTvStatus = null;
    target.mTvTime = null;
    target.mTvScore = null;
    target.mTvOrderCount = null;
    target.mTvAddress = null;
    target.mTvIntention = null;
    target.mClCoRoot = null;
    target.mCoDriverName = null;
    target.mTvCoStatus = null;
    target.mTvCoAddress = null;
    target.mTvCoAge = null;
    target.mTvCoMessage = null;

    intentionView.setOnClickListener(null);
    intentionView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;

    this.target = null;
  }
}
