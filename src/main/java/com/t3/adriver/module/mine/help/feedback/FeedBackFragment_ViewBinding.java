/*
 * Looks up each of the fragment's bound view fields by id in the inflated root, and wires the
 * submit button to onClick through a debouncing listener. unbind reverses this by nulling every
 * field and detaching the listener. A required view that is missing or of the wrong type fails the
 * lookup with an exception naming the field, so the layout must contain every listed id.
 */
package com.t3.adriver.module.mine.help.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.t3.adriver.R;
import com.t3.lib.view.flowlayout.TagFlowLayout;

public class FeedBackFragment_ViewBinding<T extends FeedBackFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit button so that unbind can remove its click listener.
   */
  private View view2131361902;

  @UiThread
  public FeedBackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.mIdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mIdRefreshLayout'", SmartRefreshLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvAccount'", TextView.class);
    target.mLlPicUpdate = Utils.findRequiredViewAsType(source, R.id.ll_pic_update, "field 'mLlPicUpdate'", RecyclerView.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    // The button is both a bound field and a click source, so it is found once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'mBtnPush' and method 'onClick'");
    target.mBtnPush = Utils.castView(view, R.id.btn_push, "field 'mBtnPush'", TextView.class);
    view2131361902 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, which limits duplicate submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clRoot = null;
    target.mIdRefreshLayout = null;
    target.mTagFlowLayout = null;
    target.mEtContent = null;
    target.mTvAccount = null;
    target.mLlPicUpdate = null;
    target.mEtUsername = null;
    target.mEtMobile = null;
    target.mBtnPush = null;

    view2131361902.setOnClickListener(null);
    view2131361902 = null;

    this.target = null;
  }
}
