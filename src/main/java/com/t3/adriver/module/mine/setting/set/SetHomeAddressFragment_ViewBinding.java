/*
 * Binds the three @BindView fields of SetHomeAddressFragment to views under a root view and clears
 * them again on unbind. ButterKnife.bind in the fragment reaches this class to perform the
 * binding.
 */
package com.t3.adriver.module.mine.setting.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.t3.adriver.R;

public class SetHomeAddressFragment_ViewBinding<T extends SetHomeAddressFragment> implements Unbinder {
	protected T target;

	@UiThread
	public SetHomeAddressFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type, and the message
		// names the field.
		target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
		target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home_photo, "field 'mIvHome'", ImageView.class);
		target.mLlHome = Utils.findRequiredViewAsType(source, R.id.ll_name_address, "field 'mLlHome'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind is rejected, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTvAddress = null;
		target.mIvHome = null;
		target.mLlHome = null;

		this.target = null;
	}
}
