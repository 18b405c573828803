/*
 * Connects MineFragment to its layout. The constructor looks up each required view in source,
 * stores seven of them in the fragment's fields, and attaches a click listener to twelve, with
 * each listener calling the fragment's onClick. unbind reverses all of this: it nulls the fields,
 * detaches every listener and drops the target, and it may be called only once.
 */
package com.t3.adriver.module.mine.mian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.t3.adriver.R;
import com.t3.adriver.widget.StarBarView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners are kept here, so unbind can detach those listeners without
   * looking the views up again.
   */
  private View rivHeaderView;

  private View lyIncomeView;

  private View clHealthyView;

  private View lyOrderView;

  private View lyPerformanceView;

  private View flRecommendView;

  private View flServiceView;

  private View flSettingView;

  private View flAboutView;

  private View flCarView;

  private View rlInfoView;

  private View flAgreementView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.riv_header, "field 'mIvHeader' and method 'onClick'");
    // riv_header is both a field and a click target, so one lookup feeds the cast, the stored view
    // and the listener.
    target.mIvHeader = Utils.castView(view, R.id.riv_header, "field 'mIvHeader'", RoundedImageView.class);
    rivHeaderView = view;
    view.setOnClickListener(new MineFragmentHeaderClickListener(this, target));
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mStarBar = Utils.findRequiredViewAsType(source, R.id.star_bar, "field 'mStarBar'", StarBarView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'mPlateNum'", TextView.class);
    target.mAgreementTip = Utils.findRequiredViewAsType(source, R.id.tv_agreement_tip, "field 'mAgreementTip'", TextView.class);
    // Like riv_header, ly_income is both mLlSalary, whose visibility showSalary toggles, and a
    // click target.
    view = Utils.findRequiredView(source, R.id.ly_income, "field 'mLlSalary' and method 'onClick'");
    target.mLlSalary = Utils.castView(view, R.id.ly_income, "field 'mLlSalary'", LinearLayout.class);
    lyIncomeView = view;
    view.setOnClickListener(new MineFragmentIncomeClickListener(this, target));
    // From here on the views are click targets only, so nothing more is written into the fragment.
    view = Utils.findRequiredView(source, R.id.cl_healthy, "method 'onClick'");
    clHealthyView = view;
    view.setOnClickListener(new MineFragmentHealthyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ly_order, "method 'onClick'");
    lyOrderView = view;
    view.setOnClickListener(new MineFragmentOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ly_performance, "method 'onClick'");
    lyPerformanceView = view;
    view.setOnClickListener(new MineFragmentPerformanceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_recommend, "method 'onClick'");
    flRecommendView = view;
    view.setOnClickListener(new MineFragmentRecommendClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_service, "method 'onClick'");
    flServiceView = view;
    view.setOnClickListener(new MineFragmentServiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_setting, "method 'onClick'");
    flSettingView = view;
    view.setOnClickListener(new MineFragmentSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_about, "method 'onClick'");
    flAboutView = view;
    view.setOnClickListener(new MineFragmentAboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_car, "method 'onClick'");
    flCarView = view;
    view.setOnClickListener(new MineFragmentCarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'");
    rlInfoView = view;
    view.setOnClickListener(new MineFragmentInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_agreement, "method 'onClick'");
    flAgreementView = view;
    view.setOnClickListener(new MineFragmentAgreementClickListener(this, target));
  }

  /**
   * Calling unbind a second time finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets checks such as the one in setScore see that the views are gone.
    target.mIvHeader = null;
    target.mTvName = null;
    target.mStarBar = null;
    target.mTvScore = null;
    target.mPlateNum = null;
    target.mAgreementTip = null;
    target.mLlSalary = null;

    // Each listener is removed before its view reference is dropped, so the view stops calling
    // back into the fragment.
    rivHeaderView.setOnClickListener(null);
    rivHeaderView = null;
    lyIncomeView.setOnClickListener(null);
    lyIncomeView = null;
    clHealthyView.setOnClickListener(null);
    clHealthyView = null;
    lyOrderView.setOnClickListener(null);
    lyOrderView = null;
    lyPerformanceView.setOnClickListener(null);
    lyPerformanceView = null;
    flRecommendView.setOnClickListener(null);
    flRecommendView = null;
    flServiceView.setOnClickListener(null);
    flServiceView = null;
    flSettingView.setOnClickListener(null);
    flSettingView = null;
    flAboutView.setOnClickListener(null);
    flAboutView = null;
    flCarView.setOnClickListener(null);
    flCarView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    flAgreementView.setOnClickListener(null);
    flAgreementView = null;

    // Clearing target last is what marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
