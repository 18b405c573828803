/*
 * Lets a driver enter and pay a deposit amount, then moves on to a full-payment or part-payment
 * screen once the server reports that status. onResume asks the presenter for deposit info, which
 * comes back through showDriverInfo and updates the cached driver in UserRepository. The amount
 * field is prefilled from the cached unpaid amount and capped at the total standard as the user
 * types. Tapping pay opens a pay-way popup whose choice goes to the presenter's payDeposit. The
 * reply reaches showPayResult, which starts the matching payment flow. Results come back through
 * onPaymentResult or as a PayEvent on the EventBus, and a success reloads the deposit info.
 */
package com.t3.adriver.module.deposit.pay;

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
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.module.deposit.payall.PayAllDepositActivity;
import com.t3.adriver.module.deposit.paypart.PayPartDepositActivity;
import com.t3.adriver.module.deposit.paywaypop.DepositPayWayPop;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.common.dialog.ConfirmDialog;
import com.t3.lib.common.dialog.ExSweetAlertDialog;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.PayEntity;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;
import com.t3.lib.data.entity.WXPayStringEntity;
import com.t3.lib.data.event.PayEvent;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.EditTextUtil;
import com.t3.lib.utils.T3PayUtil;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.ToastUtilNew;
import com.t3.lib.view.HeadView;
import com.t3.pay.common.IPaymentListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@Route(path = "/app/PayDeposit")
public class PayDepositActivity extends BaseMvpActivity<PayDepositPresenter> implements PayDepositContract.View, IPaymentListener {
    @Inject
    UserRepository userRepository;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_payment)
    TextView mTvPayment;
    @BindView(R.id.tv_total_deposit)
    TextView mTvTotalDeposit;
    @BindView(R.id.et_input_amount)
    EditText mEtInputAmount;

    private DepositPayWayPop payWayPop;
    /**
     * Holds the popup index so that showPayResult, which receives only the entity, knows which
     * flow to start: 1 pays with an order string and 2 builds a PayReq. It is -1 until a choice is
     * made, and any other value starts nothing.
     */
    private int payType = -1;// 支付方式
    private KProgressHUD progressHud;

    /**
     * Last parsed input amount; only afterTextChanged writes it.
     */
    private double amount;


    public static void start(Context context) {
        Intent intent = new Intent(context, PayDepositActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        // Deposit info is reloaded on every resume, so each return to this screen refreshes the
        // status and may forward to another screen through showDriverInfo.
        presenter.loadDepositInfo();
        super.onResume();
    }

    //初始化页面金额
    private void showDepositAmounts() {
        // Both values are shown with two decimals, for example notPaid 1500.5 shows "1500.50". The
        // total text is later parsed in afterTextChanged and passed to the popup as the maximum,
        // so it must stay a plain number.
        mEtInputAmount.setText(String.format("%.2f", userRepository.getDriverEntity().notPaid));
        mTvTotalDeposit.setText(String.format("%.2f", userRepository.getDriverEntity().paymentStandard));
    }

    @OnClick({R.id.tv_payment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_payment:
                showPayWayPop();
                break;

        }
    }

    /**
     * 显示支付方式
     */
    private void showPayWayPop() {
        // Returns early while a popup is showing, so a second tap does not stack popups; otherwise
        // a new popup is built on every call.
        if (payWayPop != null && payWayPop.isShowing()) {
            return;
        }
        payWayPop = new DepositPayWayPop(this);
        // A non-null background together with outside-touchable lets a tap outside the PopupWindow
        // dismiss it.
        payWayPop.setBackgroundDrawable(new BitmapDrawable());
        payWayPop.setOutsideTouchable(true);
        // The popup receives the current input and the total as strings, and its listener hands
        // back the chosen index and amount string.
        payWayPop.setAmount(mEtInputAmount.getText().toString());
        payWayPop.setMaxAmount(mTvTotalDeposit.getText().toString());
        payWayPop.setOnRechargeListener((index, amount) -> {
            requestPay(index, amount);
        });
        payWayPop.showAtLocation(mHeadView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }


    private void requestPay(int index, String amount) {
        // The index is stored before the request, because the presenter's reply carries only the
        // payment data.
        payType = index;
        presenter.payDeposit(index,amount);
    }

    @Override
    public void showDriverInfo(DriverEntity entity) {
        // A null entity is ignored, so there is no cache update and no navigation.
        if (entity == null) {
            return;
        }
        // Copies the four deposit fields into the cached driver and writes it back, so later reads
        // of the repository see the new status.
        DriverEntity driver = userRepository.getDriverEntity();
        driver.status = entity.status;
        driver.paid = entity.paid;
        driver.paymentStandard = entity.paymentStandard;
        driver.notPaid = entity.notPaid;

        userRepository.setDriverEntity(driver);

        // Status 1 opens the full-payment page and status 2 the part-payment page, and both close
        // this one; any other status stays here.
        switch (entity.status) {
            case 1:
                // 跳转到全额缴纳页面
                Intent payAllIntent = new Intent(this, PayAllDepositActivity.class);
                startActivity(payAllIntent);
                finish();
                break;
            case 2:
                // 跳转到部分缴纳页面
                Intent payPeIntent = new Intent(this, PayPartDepositActivity.class);
                startActivity(payPeIntent);
                finish();
                break;

        }
    }

    @Override
    public void showPayResult(PayEntity entity) {
        if (payType == 1) {
            T3PayUtil.INSTANCE.payWithOrder(this, entity.data, this);
        } else if (payType == 2) {
            try {
                // For type 2, entity.data is JSON whose fields are copied one by one onto the open
                // SDK's PayReq.
                WXPayStringEntity str = JSON.parseObject(entity.data, WXPayStringEntity.class);
                PayReq payReq = new PayReq();
                payReq.appId = str.appid;
                payReq.partnerId = str.mch_id;
                payReq.prepayId = str.prepay_id;
                payReq.packageValue = str.mpackage;
                // The nonce and the sign are upper-cased before the request is sent.
                payReq.nonceStr = str.nonce_str.toUpperCase();
                payReq.timeStamp = str.timestamp;
                payReq.sign = str.sign.toUpperCase();
                T3PayUtil.INSTANCE.payWithWechat(this, payReq, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCanPay() {
        // The presenter's go-ahead opens the same popup as tapping pay.
        showPayWayPop();
    }

    @Override
    public void showCannotPay(String msg) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "温馨提示", msg, "确定");
        // The dialog shows the presenter's message, and confirming only dismisses it.
        confirmDialog.setConfirmClickListener(PayDepositActivity::dismissWarning).show();
    }

    /**
     * A static method reference does not capture the activity in the listener.
     */
    private static void dismissWarning(ExSweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    @Override
    public void showAgreementInfo(VehicleAgreementInfoEntity entity) {
        // Status 0 shows a toast asking the driver to wait for signing, status 1 opens the pay
        // popup, and any other status does nothing.
        switch (entity.status) {
            case 0:// T3签约中不能支付
                ToastUtil.getInstance().show("T3签约中，请耐心等待");
                break;

            case 1:// T3完成签约可以支付
                showPayWayPop();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_deposit);
        ButterKnife.bind(this);
        // Registration here pairs with unregister in onDestroy, and onPayEvent is delivered on the
        // main thread.
        EventBus.getDefault().register(this);
        mHeadView.setLeftVisibility(false);
        // The amounts are prefilled before the watcher is added, so this first setText does not
        // run the cap check or the button toggle.
        showDepositAmounts();
        mEtInputAmount.addTextChangedListener(new EditChangedListener());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Type 1 is success and reloads deposit info, 2 is failure and 3 is cancel; only success
        // triggers a reload.
        switch (event.type) {
            case 1:
                ToastUtilNew.getInstance().showText("支付成功");
                presenter.loadDepositInfo();
                break;
            case 2:
                ToastUtilNew.getInstance().showText("支付失败");
                break;
            case 3:
                ToastUtilNew.getInstance().showText("司机取消支付");
                break;
        }
    }

    @Override
    public void onPaymentResult(int type, String message) {
        // These are the same three outcomes, coded 0, -1 and -2 by the payment utility's callback.
        switch (type) {
            case 0:
                ToastUtilNew.getInstance().showText("支付成功");
                presenter.loadDepositInfo();
                break;
            case -1:
                ToastUtilNew.getInstance().showText("支付失败");
                break;
            case -2:
                ToastUtilNew.getInstance().showText("司机取消支付");
                break;
        }
    }

    @Override
    public void showToast(int msg) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setLoading(boolean loading) {
        // The HUD is built once and then reused, so its cancellable flag comes from the loading
        // argument of the call that built it; later calls only show it.
        if (progressHud == null) {
            progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setCancellable(loading);
        }
        if (progressHud != null && !progressHud.isShowing()) {
            progressHud.show();
        }
    }


    @Override
    public void hideLoading() {
        // Dismissing also drops the instance, so the next setLoading builds a fresh HUD.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
            progressHud = null;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super ensures no PayEvent reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        hideLoading();
        super.onDestroy();
    }

    class EditChangedListener implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Applies EditTextUtil's decimal restriction on each change. It then enables the pay
            // button only for non-empty text that isNonZero accepts, swapping the background to
            // match.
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
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text skips parsing and the cap check.
            if (TextUtils.isEmpty(mEtInputAmount.getText())) {
                return;
            }
            amount = Double.parseDouble(mEtInputAmount.getText().toString());
            int selectionStart = mEtInputAmount.getSelectionStart();
            int selectionEnd = mEtInputAmount.getSelectionEnd();
            KLog.d("====mTvTotalDeposit===" + Double.parseDouble(mTvTotalDeposit.getText().toString()));
            // For example, with total "3000.00", typing a 1 at the end of "3000" gives 30001 >
            // 3000. The character before the caret is then deleted, leaving "3000", and a toast
            // names the maximum. The deletion runs the watcher again on the shorter text.
            if (amount > Double.parseDouble(mTvTotalDeposit.getText().toString())) {
                selectionStart--;
                s.delete(selectionStart, selectionEnd);
                Toast.makeText(getApplicationContext(), "最多可缴纳" + mTvTotalDeposit.getText() + "元，请重新输入金额", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
