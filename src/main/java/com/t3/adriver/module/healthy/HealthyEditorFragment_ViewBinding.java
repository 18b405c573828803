/*
 * Connects a HealthyEditorFragment to its inflated layout. The constructor looks up the five views
 * by id and assigns each to its field, and unbind clears them again.
 */
package com.t3.adriver.module.healthy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class HealthyEditorFragment_ViewBinding<T extends HealthyEditorFragment>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public HealthyEditorFragment_ViewBinding(T paramT, View paramView)
  {
    this.target = paramT;
    // Each lookup throws an exception naming the field if the id is missing from the view tree or
    // the view has another type, so layout ids and field types must stay in step.
    paramT.mRvTemperaturePic = Utils.findRequiredViewAsType(paramView, R.id.rv_temperature_pic, "field 'mRvTemperaturePic'", RecyclerView.class);
    paramT.mRvDisinfectionPic = Utils.findRequiredViewAsType(paramView, R.id.rv_disinfection_pic, "field 'mRvDisinfectionPic'", RecyclerView.class);
    paramT.mRvMaskPic = Utils.findRequiredViewAsType(paramView, R.id.rv_mask_pic, "field 'mRvMaskPic'", RecyclerView.class);
    paramT.mTvCommit = Utils.findRequiredViewAsType(paramView, R.id.tv_commit, "field 'mTvCommit'", AppCompatTextView.class);
    paramT.mEtTemperature = Utils.findRequiredViewAsType(paramView, R.id.et_temperature, "field 'mEtTemperature'", EditText.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    T localObject = this.target;
    if (localObject == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    localObject.mRvTemperaturePic = null;
    localObject.mRvDisinfectionPic = null;
    localObject.mRvMaskPic = null;
    localObject.mTvCommit = null;
    localObject.mEtTemperature = null;
    this.target = null;
  }
}
