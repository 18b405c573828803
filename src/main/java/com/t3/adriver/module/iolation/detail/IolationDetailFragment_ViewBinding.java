/*
 * Assigns IolationDetailFragment's view fields from the inflated source view in the constructor,
 * and sets the same thirteen fields back to null in unbind. Each lookup needs a view of the stated
 * class under its id; the quoted field name identifies the failing field in the error.
 */
package com.t3.adriver.module.iolation.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.adriver.widget.upload.SelectPhotoVideoListView;

/**
 * Binds the violation's texts, the appeal button and tips, the arrow and the picture and video
 * lists by view id. The target keeps these references until unbind is called.
 */
public class IolationDetailFragment_ViewBinding<T extends IolationDetailFragment> implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; it is null once unbind has run.
   */
  protected T target;

  /**
   * The fragment's fields are assigned directly from this class, so they must stay visible to this
   * package rather than private.
   */
  @UiThread
  public IolationDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of another class under this id makes the lookup throw, so layout
    // edits must keep every id and type listed here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_iolation_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_iolation_time, "field 'mTvTime'", AppCompatTextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_iolation_amount, "field 'mTvAmount'", AppCompatTextView.class);
    target.mTvIolationPics = Utils.findRequiredViewAsType(source, R.id.tv_iolation_pics, "field 'mTvIolationPics'", AppCompatTextView.class);
    target.mTvIolationVideos = Utils.findRequiredViewAsType(source, R.id.tv_iolation_video, "field 'mTvIolationVideos'", AppCompatTextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_iolation_detail, "field 'mTvDetail'", AppCompatTextView.class);
    target.mTvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'mTvApplyStatus'", AppCompatTextView.class);
    target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApply'", AppCompatTextView.class);
    target.mTvApplyTips = Utils.findRequiredViewAsType(source, R.id.tv_apply_tips, "field 'mTvApplyTips'", AppCompatTextView.class);
    target.mTvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_iolation_creat_time, "field 'mTvCreatTime'", AppCompatTextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrow'", ImageView.class);
    // Both media lists must be SelectPhotoVideoListView in the layout, because they are bound as
    // that class.
    target.mPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'mPics'", SelectPhotoVideoListView.class);
    target.mVideos = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mVideos'", SelectPhotoVideoListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first so it can be checked before any field is cleared.
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the fragment no longer holds views from a destroyed layout.
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvAmount = null;
    target.mTvIolationPics = null;
    target.mTvIolationVideos = null;
    target.mTvDetail = null;
    target.mTvApplyStatus = null;
    target.mTvApply = null;
    target.mTvApplyTips = null;
    target.mTvCreatTime = null;
    target.mIvArrow = null;
    target.mPics = null;
    target.mVideos = null;

    // Cleared last, so the null check above catches any repeated call.
    this.target = null;
  }
}
