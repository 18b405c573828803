/*
 * Shows a driver's paid and outstanding deposit, lets them enter part of the outstanding amount
 * and pay it by Alipay or WeChat. onResume asks the presenter for fresh figures, which come back
 * through showDriverEntity. There they are merged into the cached DriverEntity in UserRepository,
 * and the screen either redraws the amounts or hands off to PayAllDepositActivity. Tapping the pay
 * button opens DepositPayWayPop. The chosen method is kept in payType while the presenter requests
 * an order, which showPayEntity passes to the matching payment SDK. Outcomes arrive through
 * onPaymentResult or a PayEvent on EventBus, and a success triggers another reload.
 */
package com.t3.adriver.module.deposit.paypart;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.t3.adriver.R;
import com.t3.adriver.module.deposit.payall.PayAllDepositActivity;
import com.t3.adriver.module.deposit.payhistory.PayHistoryActivity;
import com.t3.adriver.module.deposit.paywaypop.DepositPayWayPop;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.entity.WXPayStringEntity;
import com.t3.lib.data.event.PayEvent;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.EditTextUtil;
import com.t3.lib.utils.T3PayUtil;
import com.t3.lib.utils.ToastUtilNew;
import com.t3.lib.view.HeadView;
import com.t3.pay.common.IPaymentListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * 部分缴纳保证金
 */
@Route(path = "/app/PayPartDeposit")
public class PayPartDepositActivity extends BaseMvpActivity<PayPartDepositPresenter> implements PayPartDepositContract.View, IPaymentListener {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_have_pay)
    TextView mTvHavePayDeposit;
    @BindView(R.id.tv_need_pay)
    TextView mTvNeedPayDeposit;
    @BindView(R.id.et_input_amount)
    EditText mEtInputAmount;
    @BindView(R.id.tv_payment)
    TextView mTvPayment;

    /**
     * Kept so that a second tap on the pay button does nothing while the current pop is still
     * showing.
     */
    private DepositPayWayPop payWayPop;

    /**
     * Payment method chosen in the pop, stored before the order request so that showPayEntity
     * knows which SDK the reply is for. It is -1 until the driver picks a method, and with that
     * value showPayEntity ignores the reply.
     */
    private int payType = -1;
    /**
     * Last value the text watcher parsed from the input box.
     */
    private double amount;

    @Inject
    PayPartDepositPresenter presenter;

    @Inject
    UserRepository userRepository;

    private KProgressHUD progressHud;

    public static void start(Context context) {
        Intent starter = new Intent(context, PayPartDepositActivity.class);
        context.startActivity(starter);
    }

    /**
     * Fills the input box with the full outstanding amount and sets both labels, all with two
     * decimals; for example, notPaid 1234.5 shows as 1234.50. Does nothing when no driver is
     * cached. When this runs after onCreate, the setText fires the text watcher, so the pay
     * button's state follows the new amount.
     */
    private void updateAmountViews() {
        if (userRepository.getDriverEntity() == null) {
            return;
        }
        mEtInputAmount.setText(String.format("%.2f", userRepository.getDriverEntity().notPaid));
        mTvNeedPayDeposit.setText("还需缴纳" + String.format("%.2f", userRepository.getDriverEntity().notPaid) + "元");
        mTvHavePayDeposit.setText("已缴纳保证金" + String.format("%.2f", userRepository.getDriverEntity().paid) + "元");
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including the return from a payment app, so the
        // figures are reloaded each time.
        presenter.loadPaymentInfo();
        super.onResume();
    }

    @OnClick({R.id.tv_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_payment:
                showPayWayPop();
                break;
            default:
                break;
        }
    }

    private void openPayHistory() {
        PayHistoryActivity.start(this);
    }

    /**
     * Builds a fresh pop on each tap, seeded with the current input and with the outstanding
     * amount as the upper limit. Its callback sends the chosen method and amount to pay.
     */
    private void showPayWayPop() {
        if (payWayPop != null && payWayPop.isShowing()) {
            return;
        }
        payWayPop = new DepositPayWayPop(this);
        payWayPop.setBackgroundDrawable(new BitmapDrawable());

        payWayPop.setOutsideTouchable(true);

        payWayPop.setAmount(mEtInputAmount.getText().toString());
        payWayPop.setMaxAmount(String.format("%.2f", userRepository.getDriverEntity().notPaid));
        payWayPop.setOnRechargeListener((type, money) -> pay(type, money));

        payWayPop.showAtLocation(mHeadView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    /**
     * payType must be set before the request, because the order reply does not say which method it
     * belongs to.
     */
    private void pay(int type, final String money) {
        payType = type;
        presenter.pay(type, money);
    }

    @Override
    public void showDriverEntity(DriverEntity entity) {
        if (entity == null) {
            return;
        }
        // The cached entity is updated and saved before the switch, so updateAmountViews reads the
        // new paid and notPaid values. If nothing is cached, the figures are not stored and
        // updateAmountViews returns without drawing.
        DriverEntity element = userRepository.getDriverEntity();
        if (element != null) {
            element.status = entity.status;
            element.paid = entity.paid;
            element.paymentStandard = entity.paymentStandard;
            element.notPaid = entity.notPaid;
            userRepository.setDriverEntity(element);
        }

        // Status 1 replaces this screen with PayAllDepositActivity. Status 2 redraws the amounts,
        // and any other value changes nothing on screen.
        switch (entity.status) {
            case 1:
                startActivity(new Intent(this, PayAllDepositActivity.class));
                finish();
                break;
            case 2:
                updateAmountViews();
                break;
            default:
                break;
        }
    }

    /**
     * For Alipay the order data is passed on as is. For WeChat it is JSON, mapped field by field
     * into a PayReq, with the nonce and sign upper-cased. This activity is the payment listener,
     * so the outcome comes back to onPaymentResult.
     */
    @Override
    public void showPayEntity(PayEntity entity) {
        if (payType == PayPartDepositPresenter.TYPE_ALIPAY) {
            T3PayUtil.INSTANCE.payWithOrder(this, entity.data, this);
        } else if (payType == PayPartDepositPresenter.TYPE_WECHAT) {
            try {
                WXPayStringEntity obj = JSON.parseObject(entity.data, WXPayStringEntity.class);
                PayReq req = new PayReq();
                req.appId = obj.appid;
                req.partnerId = obj.mch_id;
                req.prepayId = obj.prepay_id;
                req.packageValue = obj.mpackage;
                req.nonceStr = obj.nonce_str.toUpperCase();
                req.timeStamp = obj.timestamp;
                req.sign = obj.sign.toUpperCase();

                T3PayUtil.INSTANCE.payWithWechat(this, req, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_part_deposit);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // This runs before the text watcher is added, so the first fill of the box does not go
        // through it.
        updateAmountViews();

        mEtInputAmount.addTextChangedListener(new EditChangedListener());
        mHeadView.setLeftVisibility(false);
        mHeadView.setRightTxtVisibility(true);
        mHeadView.getRightTextView().setOnClickListener(view -> onHeadRightClick(view));
    }

    private void onHeadRightClick(View view) {
        openPayHistory();
    }

    /**
     * Keeps the entered amount within what the driver still owes. Enables the pay button only for
     * a non-empty, non-zero amount.
     */
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            EditTextUtil.restrictDecimalInput(mEtInputAmount, 5);
            if (s.length() > 0 && EditTextUtil.isNonZero(s.toString())) {
                mTvPayment.setBackgroundResource(R.drawable.shape_deposit_pay_bkg);
                mTvPayment.setClickable(true);
            } else {
                mTvPayment.setBackgroundResource(R.drawable.shape_deposit_unpay_bkg);
                mTvPayment.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(mEtInputAmount.getText())) {
                return;
            }
            int selectionStart = mEtInputAmount.getSelectionStart();
            int selectionEnd = mEtInputAmount.getSelectionEnd();
            amount = Double.parseDouble(mEtInputAmount.getText().toString());
            // Example: notPaid is 500 and the driver types a 0 after 500, giving 5000 with the
            // cursor at 4. Since 5000 > 500, delete(3, 4) removes the character just typed,
            // leaving 500, and the toast names the maximum. The delete fires this watcher again,
            // and this time 500 is not above the limit.
            if (amount > Double.parseDouble(userRepository.getDriverEntity().notPaid + "")) {
                editable.delete(selectionStart - 1, selectionEnd);
                Toast.makeText(getApplicationContext(), "最多可缴纳" + userRepository.getDriverEntity().notPaid + "元，请重新输入金额", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Codes from the payment SDK listener. A success reloads the figures, so showDriverEntity can
     * redraw the amounts or move on to the full-payment screen.
     */
    @Override
    public void onPaymentResult(int type, String message) {
        switch (type) {
            case 0://支付成功
                presenter.loadPaymentInfo();
                break;
            case -1://支付失败
                ToastUtilNew.getInstance().showText("支付失败");
                break;
            case -2://用户取消支付
                ToastUtilNew.getInstance().showText("司机取消支付");
                break;
            default:
                break;
        }
    }

    /**
     * The same outcomes delivered over EventBus with codes 1, 2 and 3, handled on the main thread.
     * The activity registers in onCreate and unregisters in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        switch (event.type) {
            case 1://支付成功
                presenter.loadPaymentInfo();
                break;
            case 2://支付失败
                ToastUtilNew.getInstance().showText("支付失败");
                break;
            case 3://用户取消支付
                ToastUtilNew.getInstance().showText("司机取消支付");
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(int resid) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * The HUD is created lazily, and the cancellable flag is applied only at creation. After
     * hideLoading has dismissed and dropped a HUD, the next call builds a new one with the current
     * flag.
     */
    @Override
    public void setLoading(boolean isCancelable) {
        if (progressHud == null) {
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setCancellable(isCancelable);
        }
        if (progressHud == null || progressHud.isShowing()) {
            return;
        }
        progressHud.show();
    }

    @Override
    public void hideLoading() {
        // Only a HUD that was showing is dismissed and dropped; one that never showed is kept for
        // reuse.
        if (progressHud == null) return;
        if (progressHud.isShowing()) {
            progressHud.dismiss();
            progressHud = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops PayEvents from reaching a destroyed screen, and hideLoading
        // removes any HUD still on display.
        EventBus.getDefault().unregister(this);
        presenter.release();
        hideLoading();
        super.onDestroy();
    }
}
