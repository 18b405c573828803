/*
 * Looks up the fragment's sign button and tip text views in the given root view and clears both
 * fields on unbind; a binding object can be unbound only once.
 */
package com.t3.adriver.module.agreement.signing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class AgreementSigningFrament_ViewBinding<T extends AgreementSigningFrament> implements Unbinder {
  protected T target;

  @UiThread
  public AgreementSigningFrament_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not an AppCompatTextView,
    // naming the field in its message.
    target.mTvSigning = Utils.findRequiredViewAsType(source, R.id.tv_signing, "field 'mTvSigning'", AppCompatTextView.class);
    target.mTvSignTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_tip, "field 'mTvSignTip'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSigning = null;
    target.mTvSignTip = null;

    this.target = null;
  }
}
