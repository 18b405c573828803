/*
 * Popup for entering a deposit amount and choosing Alipay or WeChat. Callers set the amount, an
 * optional maximum, the button text and the listener. On confirm, checkAmount validates the
 * trimmed input against the maximum. A failure shows a toast and keeps the popup open. Otherwise
 * the popup closes and onRecharge receives the chosen pay way and the amount string.
 */
package com.t3.adriver.module.deposit.paywaypop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.t3.adriver.R;
import com.t3.lib.utils.ToastUtil;

import java.math.BigDecimal;

/**
 * 支付方式弹窗：金额（不超过上限）与支付宝 / 微信的选择，确认后交给OnRechargeListener
 */
public class DepositPayWayPop extends PopupWindow {

    /**
     * These values reach onRecharge as payWay. selectPayWay keeps this field and the two check
     * icons in step.
     */
    public static final int PAY_WAY_ALIPAY = 1;
    public static final int PAY_WAY_WECHAT = 2;

    public interface OnRechargeListener {
        void onRecharge(int payWay, String amount);
    }

    private final EditText mEtAmount;
    private final ImageView mIvAlipay;
    private final ImageView mIvWechat;
    private final TextView mTvConfirm;
    /**
     * Null or empty means no upper limit, and so does a value that BigDecimal cannot parse.
     */
    private String maxAmount;
    private int payWay = PAY_WAY_ALIPAY;
    private OnRechargeListener listener;

    public DepositPayWayPop(Context context) {
        // The focusable flag is true so the EditText inside the popup can take keyboard input.
        super(LayoutInflater.from(context).inflate(R.layout.pop_deposit_pay_way, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View root = getContentView();
        mEtAmount = root.findViewById(R.id.et_amount);
        mIvAlipay = root.findViewById(R.id.iv_alipay_check);
        mIvWechat = root.findViewById(R.id.iv_wechat_check);
        mTvConfirm = root.findViewById(R.id.tv_confirm);
        root.findViewById(R.id.ll_alipay).setOnClickListener(v -> selectPayWay(PAY_WAY_ALIPAY));
        root.findViewById(R.id.ll_wechat).setOnClickListener(v -> selectPayWay(PAY_WAY_WECHAT));
        mTvConfirm.setOnClickListener(v -> confirm());
        // Calling this syncs the check icons with the default pay way before the popup is first
        // shown.
        selectPayWay(PAY_WAY_ALIPAY);
    }

    public void setAmount(String amount) {
        mEtAmount.setText(amount);
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setButtonText(String text) {
        mTvConfirm.setText(text);
    }

    public void setOnRechargeListener(OnRechargeListener listener) {
        this.listener = listener;
    }

    private void selectPayWay(int payWay) {
        this.payWay = payWay;
        mIvAlipay.setSelected(payWay == PAY_WAY_ALIPAY);
        mIvWechat.setSelected(payWay == PAY_WAY_WECHAT);
    }

    private void confirm() {
        // The trimmed text is validated and also passed on, so " 100 " reaches the listener as
        // "100".
        String amount = mEtAmount.getText().toString().trim();
        String error = checkAmount(amount, maxAmount);
        if (error != null) {
            ToastUtil.getInstance().showToast(error);
            return;
        }
        // The popup is dismissed before the listener runs, so the listener is free to open other
        // UI.
        dismiss();
        if (listener != null) {
            listener.onRecharge(payWay, amount);
        }
    }

    /**
     * Null when amount is a number above zero and not above maxAmount (when one is set), else the
     * message to show.
     */
    public static String checkAmount(String amount, String maxAmount) {
        BigDecimal value;
        try {
            // A null, empty or non-numeric amount such as "abc" fails here and returns the
            // enter-amount message.
            value = new BigDecimal(amount);
        } catch (NumberFormatException | NullPointerException e) {
            return "请输入金额";
        }
        // signum rejects zero and negatives alike, so "0", "0.00" and "-5" all fail.
        if (value.signum() <= 0) {
            return "金额须大于0";
        }
        if (maxAmount != null && !maxAmount.isEmpty()) {
            try {
                // compareTo ignores scale. With a limit of "100", "100.00" passes and "100.01"
                // fails.
                if (value.compareTo(new BigDecimal(maxAmount)) > 0) {
                    return "金额不能超过" + maxAmount;
                }
            } catch (NumberFormatException ignored) {
                // An unreadable limit sets no limit.
            }
        }
        return null;
    }
}
