/*
 * Looks up the example screen's image view by id and stores it in the activity's ivExampleFace
 * field. unbind() nulls that field and the target, and it throws IllegalStateException if called
 * again.
 */
package com.t3.adriver.module.deposit.faceCheck.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class ExampleFaceActivity_ViewBinding<T extends ExampleFaceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExampleFaceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the id is not in the layout or the view is not an ImageView.
    target.ivExampleFace = Utils.findRequiredViewAsType(source, R.id.iv_example_face, "field 'ivExampleFace'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivExampleFace = null;

    this.target = null;
  }
}
