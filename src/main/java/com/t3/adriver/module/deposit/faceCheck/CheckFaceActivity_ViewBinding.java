/*
 * Binds the face-check screen's views to fields of the target activity and sends taps on seven of
 * those views to its single onClick(View) handler. The constructor looks up each view by id inside
 * the given source view. It stores the views in the target's fields and keeps each clickable view
 * in a private field of its own. unbind() may run only once after construction: it nulls the
 * target's view fields, removes the click listeners from the kept views and drops the target, and
 * a second call throws.
 */
package com.t3.adriver.module.deposit.faceCheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class CheckFaceActivity_ViewBinding<T extends CheckFaceActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind(), and that null is how a
   * repeated unbind() is detected.
   */
  protected T target;

  /**
   * This and the following view fields are kept only so that unbind() can remove the click
   * listener it set on each view.
   */
  private View viewTakePhoto;

  private View viewUpload;

  private View viewRetake;

  private View viewUploadFailed;

  private View viewExample;

  private View viewHeadLeft;

  private View viewHeadRight;

  @UiThread
  public CheckFaceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message; findRequiredView fails rather than
    // returning null when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.acf_iv_take, "field 'mTakePhotoTV' and method 'onClick'");
    target.mTakePhotoTV = Utils.castView(view, R.id.acf_iv_take, "field 'mTakePhotoTV'", ImageView.class);
    viewTakePhoto = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's dispatch
    // has finished, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound as a field only and gets no click listener; the same holds for the hint,
    // tip, bottom, preview and camera-frame views below.
    target.mFaceTypeIV = Utils.findRequiredViewAsType(source, R.id.acf_iv_face_type, "field 'mFaceTypeIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.acf_tv_upload, "field 'mUploadTV' and method 'onClick'");
    target.mUploadTV = Utils.castView(view, R.id.acf_tv_upload, "field 'mUploadTV'", TextView.class);
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acf_tv_retake, "field 'mRetakeTV' and method 'onClick'");
    target.mRetakeTV = Utils.castView(view, R.id.acf_tv_retake, "field 'mRetakeTV'", TextView.class);
    viewRetake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acf_tv_upload_failed, "field 'mUploadFailedTV' and method 'onClick'");
    target.mUploadFailedTV = Utils.castView(view, R.id.acf_tv_upload_failed, "field 'mUploadFailedTV'", TextView.class);
    viewUploadFailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFaceHintTV = Utils.findRequiredViewAsType(source, R.id.acf_tv_face_hint, "field 'mFaceHintTV'", TextView.class);
    target.mFaceTipTV = Utils.findRequiredViewAsType(source, R.id.acf_tv_face_tip, "field 'mFaceTipTV'", TextView.class);
    // mBottomRl is assigned the plain View with no cast, so the target field only needs to accept
    // a View.
    target.mBottomRl = Utils.findRequiredView(source, R.id.acf_rl_bottom, "field 'mBottomRl'");
    target.mPreviewIV = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mPreviewIV'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_camera, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.acf_tv_example, "field 'mTvExample' and method 'onClick'");
    target.mTvExample = Utils.castView(view, R.id.acf_tv_example, "field 'mTvExample'", TextView.class);
    viewExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header buttons are bound for clicks only and set no field on the target, so the private
    // field is the only reference unbind() can use to clear them.
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onClick'");
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head_right, "method 'onClick'");
    viewHeadRight = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTakePhotoTV = null;
    target.mFaceTypeIV = null;
    target.mUploadTV = null;
    target.mRetakeTV = null;
    target.mUploadFailedTV = null;
    target.mFaceHintTV = null;
    target.mFaceTipTV = null;
    target.mBottomRl = null;
    target.mPreviewIV = null;
    target.frameLayout = null;
    target.mTvExample = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener before the reference is dropped.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewRetake.setOnClickListener(null);
    viewRetake = null;
    viewUploadFailed.setOnClickListener(null);
    viewUploadFailed = null;
    viewExample.setOnClickListener(null);
    viewExample = null;
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;

    this.target = null;
  }
}
