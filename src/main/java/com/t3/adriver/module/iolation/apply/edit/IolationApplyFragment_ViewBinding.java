/*
 * Binds the apply edit form's views to IolationApplyFragment fields and releases them again. These
 * are the photo and video pickers, the text input, the size label and the submit button. The
 * constructor looks up each view by resource id under the given root view. unbind nulls the same
 * five fields and drops the target.
 */
package com.t3.adriver.module.iolation.apply.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.adriver.widget.upload.SelectPhotoVideoListView;

public class IolationApplyFragment_ViewBinding<T extends IolationApplyFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required view of a fixed type, so the layout must contain all five ids with
   * matching view classes.
   */
  @UiThread
  public IolationApplyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mSelectPhoto'", SelectPhotoVideoListView.class);
    target.mSelectVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mSelectVideo'", SelectPhotoVideoListView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", AppCompatTextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSelectPhoto = null;
    target.mSelectVideo = null;
    target.mEtInput = null;
    target.mTvSize = null;
    target.mTvSubmit = null;

    this.target = null;
  }
}
