/*
 * Links VerifiedStartActivity's tvVerify field to the tv_verify view found in a given root, and
 * clears it again on unbind; the binding holds the activity until unbind runs.
 */
package com.t3.adriver.module.authorize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class VerifiedStartActivity_ViewBinding<T extends VerifiedStartActivity> implements Unbinder {
    protected T target;

    @UiThread
    public VerifiedStartActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvVerify = null;

        this.target = null;
    }
}
