/*
 * Connects TestAppActivity's view fields to views in its layout and clears them again. The
 * constructor looks up each id under the given source view and casts the result, throwing if a
 * view is missing or has the wrong type. unbind sets every field back to null and drops the
 * target, so it can succeed only once.
 */
package com.t3.adriver.module.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;
import com.t3.lib.view.HeadView;

public class TestAppActivity_ViewBinding<T extends TestAppActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TestAppActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each description string such as "field 'mHeadView'" is used only in the error message when
    // the id cannot be found.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
    target.mTvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'mTvEnvironment'", TextView.class);
    target.mTvApiHost = Utils.findRequiredViewAsType(source, R.id.tv_api_host, "field 'mTvApiHost'", TextView.class);
    target.mTvH5Host = Utils.findRequiredViewAsType(source, R.id.tv_h5_host, "field 'mTvH5Host'", TextView.class);
    target.mTvSocketHost = Utils.findRequiredViewAsType(source, R.id.tv_socket_host, "field 'mTvSocketHost'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.rg = null;
    target.mTvVersionName = null;
    target.mTvVersionCode = null;
    target.mTvEnvironment = null;
    target.mTvApiHost = null;
    target.mTvH5Host = null;
    target.mTvSocketHost = null;

    this.target = null;
  }
}
