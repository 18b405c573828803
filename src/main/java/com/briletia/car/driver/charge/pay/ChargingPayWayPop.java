/*
 * Full-screen popup that shows an amount, lets the user pick one of two payment types and reports
 * the choice to a listener on submit. Clicks on every interactive view go to one handler that
 * switches on the view id. The choice is kept in payWay, which starts at 0 to mean none. Until
 * setAmount is called, amount stays null and would be passed to the listener as null.
 */
package com.briletia.car.driver.charge.pay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.t3.lib.utils.ToastUtil;
import com.briletia.car.driver.charge.R;

public class ChargingPayWayPop extends PopupWindow {

	/**
	 * These values are stored in payWay and passed to onRecharge. 0 is left free to mean no
	 * selection.
	 */
	public static final int PAY_TYPE_ALIPAY = 1;
	public static final int PAY_TYPE_WECHAT = 2;

	private int payWay;
	private String amount;
	private TextView totalText;
	private TextView alipayView;
	private TextView wechatView;
	private OnRechargeListener rechargeListener;

	public ChargingPayWayPop(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// Inflated with a null parent, so the root's own layout params are ignored; the
		// MATCH_PARENT width and height set below decide the popup's size.
		View contentView = LayoutInflater.from(context).inflate(R.layout.pop_charging_pay_way, null);
		totalText = contentView.findViewById(R.id.tv_pay_total);
		alipayView = contentView.findViewById(R.id.tv_alipay);
		wechatView = contentView.findViewById(R.id.tv_pay_wx);

		alipayView.setOnClickListener(this::onViewClick);
		wechatView.setOnClickListener(this::onViewClick);

		contentView.findViewById(R.id.view_mask).setOnClickListener(this::onViewClick);
		contentView.findViewById(R.id.tv_pay_submit).setOnClickListener(this::onViewClick);

		contentView.findViewById(R.id.iv_pay_close).setOnClickListener(this::onViewClick);

		// The translucent background fills the full-screen popup. Taps on view_mask and
		// iv_pay_close dismiss it through onViewClick.
		setBackgroundDrawable(new ColorDrawable(Color.parseColor("#6a000000")));
		setTouchable(true);
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.dialogAnim);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		setContentView(contentView);
	}

	public void setAmount(String amount) {
		this.amount = amount;
		// Concatenating with an empty string makes a null amount display as the text null.
		totalText.setText("" + amount);
	}

	public void setOnRechargeListener(OnRechargeListener listener) {
		this.rechargeListener = listener;
	}

	private void onViewClick(View view) {
		int id = view.getId();
		if (id == R.id.view_mask || id == R.id.iv_pay_close) {
			dismiss();
		} else if (id == R.id.tv_alipay) {
			// Choosing one option deselects the other, so at most one of the two views is selected
			// at a time.
			this.payWay = PAY_TYPE_ALIPAY;
			alipayView.setSelected(true);
			wechatView.setSelected(false);
		} else if (id == R.id.tv_pay_wx) {
			this.payWay = PAY_TYPE_WECHAT;
			wechatView.setSelected(true);
			alipayView.setSelected(false);
		} else if (id == R.id.tv_pay_submit) {
			// Submitting with no choice only shows a toast and leaves the popup open.
			if (payWay == 0) {
				ToastUtil.getInstance().showToast(R.string.pls_select_recharge_way);
				return;
			}
			if (rechargeListener != null) {
				rechargeListener.onRecharge(payWay, amount);
			}
			// The popup closes after a valid submit whether or not a listener was set.
			dismiss();
		}
	}

	public interface OnRechargeListener {
		void onRecharge(int payType, String amount);
	}

}
