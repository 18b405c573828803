/*
 * Links the fragment's fifteen @BindView fields to views in its inflated layout with ButterKnife
 * and clears them again on unbind. Each lookup goes by resource id and checks the view's type. A
 * layout that lacks one of these ids, or holds a different view class under it, makes construction
 * throw with the field named in the message. The target is held until unbind, which nulls every
 * field and then the target itself.
 */
package com.t3.adriver.module.maintenance.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class MaintenanceDetailFragment_ViewBinding<T extends MaintenanceDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Runs when the fragment calls ButterKnife.bind(this, view) in initView, with the fragment's
   * root view as source.
   */
  @UiThread
  public MaintenanceDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvMaintenanceID = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_id, "field 'mTvMaintenanceID'", TextView.class);
    target.mTvMaintenanceTime = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_time, "field 'mTvMaintenanceTime'", TextView.class);
    target.mTvMaintenanceShop = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_shop, "field 'mTvMaintenanceShop'", TextView.class);
    target.mTvMaintenanceAddress = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_address, "field 'mTvMaintenanceAddress'", TextView.class);
    target.mTvMaintenanceProject = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_project, "field 'mTvMaintenanceProject'", TextView.class);
    target.mTvMaintenanceFixUp = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_fixing, "field 'mTvMaintenanceFixUp'", TextView.class);
    target.mTvMaintenanceWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_work_time, "field 'mTvMaintenanceWorkTime'", TextView.class);
    target.mTvMaintenanceSpend = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_spend, "field 'mTvMaintenanceSpend'", TextView.class);
    target.mTvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'mTvCarStatus'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_maintenance_detail, "field 'mLlDetail'", LinearLayout.class);
    // The submit button is typed as AppCompatTextView, so a plain TextView under this id fails the
    // type check.
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_confirmed, "field 'mSubmit'", AppCompatTextView.class);
    target.mTvMaintenanceChange = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_change, "field 'mTvMaintenanceChange'", AppCompatTextView.class);
    target.ivApproval = Utils.findRequiredViewAsType(source, R.id.iv_approval, "field 'ivApproval'", ImageView.class);
  }

  /**
   * A second call finds target null and throws instead of clearing twice. Fragment code that reads
   * these fields afterwards, for example a late showDetail, sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCarNumber = null;
    target.mTvMaintenanceID = null;
    target.mTvMaintenanceTime = null;
    target.mTvMaintenanceShop = null;
    target.mTvMaintenanceAddress = null;
    target.mTvMaintenanceProject = null;
    target.mTvMaintenanceFixUp = null;
    target.mTvMaintenanceWorkTime = null;
    target.mTvMaintenanceSpend = null;
    target.mTvCarStatus = null;
    target.mTvCarInfo = null;
    target.mLlDetail = null;
    target.mSubmit = null;
    target.mTvMaintenanceChange = null;
    target.ivApproval = null;

    this.target = null;
  }
}
