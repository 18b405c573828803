/*
 * Wires the accident report detail fragment's view fields to views in its inflated layout, and
 * later drops those references. The constructor looks up each id in source and writes the typed
 * view straight into a field on the target. unbind nulls the same sixteen fields in the same
 * order. Both steps must cover the same set of fields: a field bound here but not cleared in
 * unbind keeps its view alive after unbinding. The constructor has to run before the fragment
 * reads any of these fields, and unbind may run only once.
 */
package com.t3.adriver.module.maintenance.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

/**
 * Binds the report's views in fragment_accident_report_detail, and clears them in unbind.
 */
public class AccidentReportDetailFragment_ViewBinding<T extends AccidentReportDetailFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. The null check in unbind treats null as the
   * already-cleared state.
   */
  protected T target;

  /**
   * Every lookup is required: ButterKnife throws if an id is missing from source, and the quoted
   * field name appears in that error. The target's fields are assigned directly, so they cannot be
   * private.
   */
  @UiThread
  public AccidentReportDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // These two check views are cast as AppCompatTextView, while the other labels are plain
    // TextView. Changing a field's declared type also means changing the class argument here.
    target.mTvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check_fix, "field 'mTvCheck'", AppCompatTextView.class);
    target.mTvCheckVideo = Utils.findRequiredViewAsType(source, R.id.tv_check_video, "field 'mTvCheckVideo'", AppCompatTextView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_accident_car_num, "field 'mTvCarNum'", TextView.class);
    target.mTvAccidentTime = Utils.findRequiredViewAsType(source, R.id.tv_accident_time, "field 'mTvAccidentTime'", TextView.class);
    target.mTvAccidentAddress = Utils.findRequiredViewAsType(source, R.id.tv_accident_address, "field 'mTvAccidentAddress'", TextView.class);
    target.mTvAccidentType = Utils.findRequiredViewAsType(source, R.id.tv_accident_type, "field 'mTvAccidentType'", TextView.class);
    target.mTvAccidentHurtInfo = Utils.findRequiredViewAsType(source, R.id.tv_accident_hurt_info, "field 'mTvAccidentHurtInfo'", TextView.class);
    target.mTvAccidentCanDrive = Utils.findRequiredViewAsType(source, R.id.tv_accident_can_drive, "field 'mTvAccidentCanDrive'", TextView.class);
    // The insurance rows pair an ImageView with a TextView for each of the two insurance kinds.
    target.mIvCommercialInsurance = Utils.findRequiredViewAsType(source, R.id.iv_accident_commercial_insurance, "field 'mIvCommercialInsurance'", ImageView.class);
    target.mIvCompulsoryInsurance = Utils.findRequiredViewAsType(source, R.id.iv_accident_compulsory_insurance, "field 'mIvCompulsoryInsurance'", ImageView.class);
    target.mTvCommercialInsurance = Utils.findRequiredViewAsType(source, R.id.tv_accident_commercial_insurance, "field 'mTvCommercialInsurance'", TextView.class);
    target.mTvCompulsoryInsurance = Utils.findRequiredViewAsType(source, R.id.tv_accident_compulsory_insurance, "field 'mTvCompulsoryInsurance'", TextView.class);
    target.mTvCompulsoryInsuranceID = Utils.findRequiredViewAsType(source, R.id.tv_accident_compulsory_insurance_id, "field 'mTvCompulsoryInsuranceID'", TextView.class);
    target.mTvCommercialInsuranceId = Utils.findRequiredViewAsType(source, R.id.tv_accident_commercial_insurance_id, "field 'mTvCommercialInsuranceId'", TextView.class);
    // The damage part container is a LinearLayout, unlike the list above, which is a RecyclerView.
    target.mLLDamageHint = Utils.findRequiredViewAsType(source, R.id.ll_accident_damage_part, "field 'mLLDamageHint'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass override must still call this so that the fields below get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor needs a matching null here.
    target.recyclerView = null;
    target.mTvCheck = null;
    target.mTvCheckVideo = null;
    target.mTvCarNum = null;
    target.mTvAccidentTime = null;
    target.mTvAccidentAddress = null;
    target.mTvAccidentType = null;
    target.mTvAccidentHurtInfo = null;
    target.mTvAccidentCanDrive = null;
    target.mIvCommercialInsurance = null;
    target.mIvCompulsoryInsurance = null;
    target.mTvCommercialInsurance = null;
    target.mTvCompulsoryInsurance = null;
    target.mTvCompulsoryInsuranceID = null;
    target.mTvCommercialInsuranceId = null;
    target.mLLDamageHint = null;

    // Clearing target is what makes a second unbind fail the check above.
    this.target = null;
  }
}
