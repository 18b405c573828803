/*
 * Ties the fragment's eight ButterKnife fields to views in the fragment layout. The constructor
 * finds each view by id, checks its type and assigns it; unbind sets all eight back to null and
 * forgets the target. The fragment binds in initView with ButterKnife.bind(this, view), so the
 * fields are usable only from then on. Every id must exist in fragment_maintenance_appointment.
 */
package com.t3.adriver.module.maintenance.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class AppointmentDetailFragment_ViewBinding<T extends AppointmentDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AppointmentDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view is not of the named class,
    // and the message names the field. tv_maintenance_confirmed must be an AppCompatTextView.
    target.mAppointmentInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_appointment_info, "field 'mAppointmentInfoTv'", TextView.class);
    target.mAppointmentTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_time, "field 'mAppointmentTimeTv'", TextView.class);
    target.mAppointmentShopTv = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_shop, "field 'mAppointmentShopTv'", TextView.class);
    target.mAppointmentAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_address, "field 'mAppointmentAddressTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.fma_tv_time, "field 'mTimeTv'", TextView.class);
    target.mAppointmentTimeLl = Utils.findRequiredViewAsType(source, R.id.ll_maintenance_time, "field 'mAppointmentTimeLl'", LinearLayout.class);
    target.mAppointmentShopLl = Utils.findRequiredViewAsType(source, R.id.ll_maintenance_shop, "field 'mAppointmentShopLl'", LinearLayout.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_confirmed, "field 'mSubmit'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAppointmentInfoTv = null;
    target.mAppointmentTimeTv = null;
    target.mAppointmentShopTv = null;
    target.mAppointmentAddressTv = null;
    target.mTimeTv = null;
    target.mAppointmentTimeLl = null;
    target.mAppointmentShopLl = null;
    // After this the click handlers and updateSubmitState would find null views.
    target.mSubmit = null;

    this.target = null;
  }
}
