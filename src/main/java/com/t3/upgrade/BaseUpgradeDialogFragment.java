/*
 * Base dialog fragment for upgrade prompts. Subclasses supply the layout, the back-key policy, the
 * dim amount and an init hook. onCreateView inflates the layout and installs key handling,
 * onViewCreated passes the root view to init, and onStart sizes and dims the window each time the
 * dialog becomes visible. Touching outside never dismisses it.
 */
package com.t3.upgrade;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.t3.common.utils.ScreenExtKt;

/**
 * 更新弹窗UI基类
 */

public abstract class BaseUpgradeDialogFragment extends DialogFragment {

	/**
	 * Fraction of screen width used in portrait; RATE_BIG is the landscape fraction. For example,
	 * a 1080-wide portrait screen gives an 864-pixel dialog, and a 1920-wide landscape screen
	 * gives 768.
	 */
	public static final float RATE_SMALL = 0.8f;

	public static final float RATE_BIG = 0.4f;

	/**
	 * Dim amount used whenever getTransparent returns zero or less.
	 */
	public static final float BACKGROUND_TRANSPARENT = 0.4f;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.upgrade_dialog);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {

		View view = inflater.inflate(getLayoutRes(), container, false);

		getDialog().setCanceledOnTouchOutside(false);
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true consumes the key. Back is consumed, so the dialog stays open,
				// when getCanceledOnOutside is false; when it is true, back goes on to the default
				// cancel. Every other key is consumed.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return !getCanceledOnOutside();
				}
				return true;
			}
		});
		return view;
	}

	private void resizeDialog() {

		Window dialogWindow = getDialog().getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		float transparent = getTransparent();
		// For example, a getTransparent of 0 or -1 gives a dim of 0.4, while 0.6 is used as given.
		lp.dimAmount = transparent <= 0 ? BACKGROUND_TRANSPARENT : transparent;
		lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;

		int screenWidth = ScreenExtKt.getScreenWidth();
		int screenHeight = ScreenExtKt.getScreenHeight();

		//竖屏
		if (screenHeight > screenWidth) {
			lp.width = (int) (screenWidth * RATE_SMALL);
		} else {
			lp.width = (int) (screenWidth * RATE_BIG);
		}

		dialogWindow.setAttributes(lp);
	}

	@LayoutRes
	public abstract int getLayoutRes();

	public abstract boolean getCanceledOnOutside();

	public abstract float getTransparent();

	public abstract void init(ViewGroup container);

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init((ViewGroup) view);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Done in onStart, after the dialog window exists, and repeated on every start.
		resizeDialog();
	}

	private String getFragmentTag() {
		// The tag is the subclass's simple name, so all instances of one subclass share a tag.
		return getClass().getSimpleName();
	}

	public void show(FragmentManager fm) {
		show(fm, getFragmentTag());
	}
}
