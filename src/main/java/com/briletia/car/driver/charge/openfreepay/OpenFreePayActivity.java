/*
 * Shows whether each of three password-free payment channels is open, and drives signing or
 * cancelling them through the injected presenter. Clicking a row either starts signing or offers
 * closing; closing goes through a confirm dialog to cancelContract. While payStatus is 1, onResume
 * shows a loading dialog and polls queryContract once a second for up to 30 ticks. showSignResult
 * ends that polling by setting signSuccess and dismissing the loading dialog. The presenter
 * callbacks showStatus and showPayUrl refresh the row views and hand the returned string to
 * T3PayUtil according to currentPayType.
 */
package com.briletia.car.driver.charge.openfreepay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.common.dialog.CommonBottomDialog;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.SecretFreeStatusEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.RxUtil;
import com.t3.lib.utils.T3PayUtil;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.ToastUtilNew;
import com.t3.lib.utils.WaterMarkUtil;
import com.t3.lib.view.HeadViewWhite;
import com.t3.lib.view.PayLoadingDialog;
import com.briletia.car.driver.charge.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class OpenFreePayActivity extends BaseMvpActivity<OpenFreePayPresenter> implements OpenFreePayContact.View {
    @Inject
    protected UserRepository userRepository;

    /**
     * Channel codes 1, 2 and 3 are passed to the presenter and compared against currentPayType.
     */
    public static int PAY_TYPE_ALIPAY = 1;
    public static int PAY_TYPE_WECHAT = 2;
    public static int PAY_TYPE_CMB = 3;

    private static final String EXTRA_SECRET_FREE_STATUS = "extra_secret_free_status";

    private String tag = "OpenFreePayActivity";
    private CompositeDisposable disposables = new CompositeDisposable();
    private TextView wechatStatusView;
    private TextView alipayStatusView;
    private TextView cmbStatusView;
    /**
     * This is set on a row click before any presenter call, so showPayUrl and checkTimeout know
     * which channel a response or query belongs to.
     */
    private int currentPayType;

    /**
     * 签约状态
     * 0-----未开始
     * 1-----等待签约结果
     */
    public int payStatus = 0;
    /**
     * Null until the intent extra or a presenter load supplies it. Every status check treats an
     * empty value as not opened.
     */
    private SecretFreeStatusEntity secretFreeStatus;
    /**
     * True means the watermark has not been drawn yet. showWatermark flips it to false, so the
     * watermark is added only once per activity instance.
     */
    private boolean watermarkShown = true;
    private ImageView watermarkView;
    private HeadViewWhite headView;
    private PayLoadingDialog loadingDialog;

    /**
     * The status entity travels as a Serializable extra, which initViews reads back.
     */
    public static void start(Context context, SecretFreeStatusEntity freeStatusEntity) {
        Intent intent = new Intent(context, OpenFreePayActivity.class);
        intent.putExtra(EXTRA_SECRET_FREE_STATUS, freeStatusEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(tag, "onRestart");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openpass_pay);
        initViews();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen while waiting for a result hides the loading dialog. payStatus stays
        // 1, so onResume shows the loading dialog again and restarts polling.
        if (payStatus == 1) {
            dismissLoadingDialog();
        }
    }

    private void initViews() {
        wechatStatusView = findViewById(R.id.tv_wechat_status);
        alipayStatusView = findViewById(R.id.tv_alipay_status);
        cmbStatusView = findViewById(R.id.tv_cmb_status);
        headView = findViewById(R.id.head_view);
        watermarkView = findViewById(R.id.iv_watermark_bg);
        headView.getRightTextView().setOnClickListener(OpenFreePayActivity::openPayHelp);

        findViewById(R.id.rl_goto_open_wxPay_noPass).setOnClickListener(this::onPayItemClick);
        findViewById(R.id.rl_goto_open_alipay_noPass).setOnClickListener(this::onPayItemClick);
        findViewById(R.id.rl_goto_open_cmbPay_noPass).setOnClickListener(this::onPayItemClick);

        secretFreeStatus = (SecretFreeStatusEntity) getIntent().getSerializableExtra(EXTRA_SECRET_FREE_STATUS);
        // With no extra, refreshStatusViews returns at once because the status is empty. With an
        // extra, the views wait for the presenter load rather than using the extra directly.
        // onResume loads the status in both cases.
        if (secretFreeStatus == null) {
            refreshStatusViews();
        } else {
            presenter.loadSecretFreeStatus();
        }
    }

    private static void openPayHelp(View v) {
        //帮助说明
        ARouter
                .getInstance()
                .build("/web/common")
                .withString("common_key_url", ApiConfig.getNoSecretPayRuleUrl())
                .navigation();

    }

    private void refreshStatusViews() {
        // A channel shows as opened only when its field equals OPEN_OK; any other value shows the
        // to-open text.
        if (EmptyUtil.isObjectEmpty(secretFreeStatus)) {
            return;
        }
        if (secretFreeStatus.OPEN_OK == secretFreeStatus.wxPay) {
            wechatStatusView.setText(R.string.open_already);
            wechatStatusView.setTextColor(getColorCompat(R.color.yellow_ff8533));
        } else {
            wechatStatusView.setText(R.string.to_open);
            wechatStatusView.setTextColor(getColorCompat(R.color.hint_text_black));
        }

        if (secretFreeStatus.OPEN_OK == secretFreeStatus.aliPay) {
            alipayStatusView.setText(R.string.open_already);
            alipayStatusView.setTextColor(getColorCompat(R.color.yellow_ff8533));
        } else {
            alipayStatusView.setText(R.string.to_open);
            alipayStatusView.setTextColor(getColorCompat(R.color.hint_text_black));
        }

        if (secretFreeStatus.OPEN_OK == secretFreeStatus.netcomPay) {
            cmbStatusView.setText(R.string.open_already);
            cmbStatusView.setTextColor(getColorCompat(R.color.yellow_ff8533));
        } else {
            cmbStatusView.setText(R.string.to_open);
            cmbStatusView.setTextColor(getColorCompat(R.color.hint_text_black));
        }
    }

    //免密支付项点击：未开通则发起签约，已开通则提供关闭
    private void onPayItemClick(View v) {
        if (v.getId() == R.id.rl_goto_open_wxPay_noPass) {
            // The opening path runs when no status is known or this channel is not OPEN_OK.
            // Otherwise a bottom dialog offers closing, which leads to showConfirmDialog and then
            // cancelContract.
            if (EmptyUtil.isObjectEmpty(secretFreeStatus) || secretFreeStatus.OPEN_OK != secretFreeStatus.wxPay) {
                if (!OpenFreePayActivity.isWechatInstalled(this)) {
                    ToastUtil.getInstance().showById(R.string.wechat_opne_pass_installed);
                    return;
                }
                currentPayType = PAY_TYPE_WECHAT;
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setContent(getString(R.string.pay_wechat_hint));
                builder.setLeftBtnText(getString(R.string.cancel));
                builder.setRightBtnText(getString(R.string.open_hint));

                builder.setRightBtnTextColor(getColorCompat(R.color.yellow_ff8533));
                // Confirming here calls startContract directly through onWechatConfirmed. The next
                // channel's confirm goes through startPayment instead, so this path shows no
                // loading dialog and leaves payStatus unchanged.
                builder.setRightClickCallBack(this::onWechatConfirmed);
                builder.build();

            } else {
                CommonBottomDialog.Builder b = new CommonBottomDialog.Builder(this);
                b.setCloseClickCallBack(this::showWechatCloseConfirm);
                b.build();
            }
        } else if (v.getId() == R.id.rl_goto_open_alipay_noPass) {
            if (EmptyUtil.isObjectEmpty(secretFreeStatus) || secretFreeStatus.OPEN_OK != secretFreeStatus.aliPay) {
                if (!isAlipayInstalled(this)) {
                    ToastUtil.getInstance().showById(R.string.alipay_opne_pass_installed);
                    return;
                }
                currentPayType = PAY_TYPE_ALIPAY;
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setContent(getString(R.string.pay_alipay_hint));
                builder.setLeftBtnText(getString(R.string.cancel));
                builder.setRightBtnText(getString(R.string.open_hint));

                builder.setRightBtnTextColor(getColorCompat(R.color.yellow_ff8533));
                builder.setRightClickCallBack(this::onAlipayConfirmed);
                builder.build();
            } else {
                CommonBottomDialog.Builder b = new CommonBottomDialog.Builder(this);
                b.setCloseClickCallBack(this::showAlipayCloseConfirm);
                b.build();
            }
        } else if (v.getId() == R.id.rl_goto_open_cmbPay_noPass) {
            if (EmptyUtil.isObjectEmpty(secretFreeStatus) || secretFreeStatus.OPEN_OK != secretFreeStatus.netcomPay) {
                // This channel skips the install check and the confirm dialog and starts the
                // contract immediately, also without going through startPayment.
                currentPayType = PAY_TYPE_CMB;
                presenter.startContract(currentPayType);
            } else {
                CommonBottomDialog.Builder b = new CommonBottomDialog.Builder(this);
                b.setCloseClickCallBack(this::showCmbCloseConfirm);
                b.build();
            }
        }
    }

    private void showWechatCloseConfirm() {
        showConfirmDialog(R.string.wechat_close_confirm, PAY_TYPE_WECHAT);
    }

    private void onWechatConfirmed(String s) {
        presenter.startContract(PAY_TYPE_WECHAT);
    }

    private void showAlipayCloseConfirm() {
        showConfirmDialog(R.string.alipay_close_confirm, PAY_TYPE_ALIPAY);
    }

    private void onAlipayConfirmed(String s) {
        startPayment(PAY_TYPE_ALIPAY);
    }

    private void showCmbCloseConfirm() {
        showConfirmDialog(R.string.cmb_close_confirm, PAY_TYPE_CMB);
    }

    /**
     * 发起签约
     *
     * @param payType
     */
    public void startPayment(int payType) {
        // payStatus 1 and a cleared signSuccess are set before the contract starts. onResume
        // relies on payStatus to resume polling when the user returns, and checkPayFinished stops
        // only on signSuccess or a closed loading dialog.
        showLoadingDialog("签约跳转中");
        payStatus = 1;
        signSuccess = false;
        presenter.startContract(payType);
    }

    private void showConfirmDialog(int message, int type) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setContent(getString(message));
        builder.setLeftBtnText(getString(R.string.cancel));
        builder.setRightBtnText(getString(R.string.sure));
        builder.setRightBtnTextColor(getColorCompat(R.color.yellow_ff8533));
        // The dialog's string argument is ignored; only the channel type reaches
        // presenter.cancelContract.
        builder.setRightClickCallBack(s -> cancelContract(type,s));
        builder.build();
    }

    private void cancelContract(int type, String s) {
        presenter.cancelContract(type);
    }


    /**
     * 获取签约结果超时的提示
     */
    public void showQueryFailedDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setContent("请点击刷新查看结果，或关闭弹窗重新开通");
        builder.setTitle("抱歉，暂未获得签约结果");
        builder.setLeftBtnText(getString(R.string.close));
        builder.setRightBtnText(getString(R.string.refresh_result));
        builder.setRightBtnTextColor(getColorCompat(R.color.yellow_ff8533));
        builder.setRightClickCallBack(this::onRefreshClicked);
        builder.setLeftClickCallBack(this::onCancelClicked);
        builder.build();
    }

    private void onRefreshClicked(String s) {
        // Starts a full new 30-tick polling round, the same as onResume does while payStatus is 1.
        payStatus = 1;
        showLoadingDialog("获取签约结果中");
        startPollingStatus();
    }

    private void onCancelClicked(String s) {
        // Resetting payStatus stops onResume from restarting the polling.
        payStatus = 0;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running activity reloads the channel states.
        presenter.loadSecretFreeStatus();
    }

    private boolean isAlipayInstalled(Context context) {
        // Checks by intent resolution: the result is true when some activity handles this URI
        // scheme. No app is launched.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    public static boolean isWechatInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        // 获取手机上所有的应用的包信息集合
        List<PackageInfo> infos = pm.getInstalledPackages(0);
        // 遍历集合，逐条判断找到微信即可
        if (infos != null) {
            for (int i = 0; i < infos.size(); i++) {
                if (infos.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showPayUrl(String qrUrl) {
        // The returned string goes to a different T3PayUtil setter for each channel. An unset
        // currentPayType (0) stores nothing.
        if (PAY_TYPE_ALIPAY == currentPayType) {
            T3PayUtil.INSTANCE.setAliPaySecret(qrUrl);
        } else if (PAY_TYPE_WECHAT == currentPayType) {
            T3PayUtil.INSTANCE.setPaymentKey(qrUrl);
        } else if (PAY_TYPE_CMB == currentPayType) {
            T3PayUtil.INSTANCE.setPaymentSecret(qrUrl);
        }
    }

    @Override
    public void onPayCancelled() {

    }

    private Disposable timerDisposable;
    private boolean signSuccess = false;

    /**
     * 支付返回后查询签约状态
     */
    @Override
    public void onPayResultCheck() {
        scheduleQuery();

    }

    public void scheduleQuery() {

        // Waits 500 ms after the user returns from payment, then reloads the status. The
        // subscription is added to disposables so that onDestroy cancels it.
        timerDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(RxUtil.getIoMainTransformer())
                .subscribe(this::queryStatus);
        disposables.add(timerDisposable);
    }

    private void queryStatus(Long aLong) throws Exception {
        presenter.loadSecretFreeStatus();
    }

    @Override
    public void showStatus(SecretFreeStatusEntity freeStatusEntity) {
        secretFreeStatus = freeStatusEntity;
        refreshStatusViews();
    }

    @Override
    public void onNetworkError() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        //请求状态
        if (payStatus == 1) {
            showLoadingDialog("获取签约结果中");
            startPollingStatus();
        }
        presenter.loadSecretFreeStatus();
        showWatermark();

    }


    public int getColorCompat(@ColorRes int color) {
        return ContextCompat.getColor(this, color);
    }


    private void showWatermark() {
        if (watermarkShown) {
            WaterMarkUtil.addWaterMark(this, getWatermarkView(), userRepository.getDriverNo(),
                    getWatermarkPadding());
            watermarkShown = false;
        }
    }

    protected ImageView getWatermarkView() {
        return watermarkView;
    }

    protected float getWatermarkPadding() {
        return getResources().getDimension(com.t3.car.driver.base.lib.R.dimen.water_marker_padding);
    }


    public void startPollingStatus() {

        // intervalRange emits 0 to 29, one second apart, starting at once, and take(30) matches
        // that count. takeUntil passes on the tick that trips the predicate before completing, so
        // that tick still reaches checkTimeout. Example: with no result, ticks 0 to 28 each call
        // queryContract, and tick 29 closes the loading dialog and shows the timeout dialog.
        disposables.add(
                Observable.intervalRange(0, 30, 0, 1, TimeUnit.SECONDS)
                        .take(30)
                        .takeUntil(this::checkPayFinished)
                        .compose(RxUtil.getIoMainTransformer())
                        .doOnNext(OpenFreePayActivity::ignoreTick)
                        .subscribe(this::checkTimeout, OpenFreePayActivity::logError)
        );
    }

    /**
     * Polling stops on a successful sign or once the loading dialog is gone, whether the user
     * dismissed it or onStop hid it.
     */
    private boolean checkPayFinished(Long aLong) {
        boolean loadingShowing = false;
        if (null != loadingDialog) {
            loadingShowing = loadingDialog.isShowing();
        }
        //签约成功或者loading已关闭，即停止轮询
        return signSuccess || !loadingShowing;
    }

    private static void ignoreTick(Long aLong) throws Exception {
    }

    private void checkTimeout(Long aLong) throws Exception {
        // Only the last tick (29), with the loading dialog still visible, ends in the timeout
        // dialog. Every other tick sends one contract query.
        if (aLong == 29 && loadingDialog.isShowing()) {
            //30秒到了，关闭loading，并给用户提示，提示用户稍后查看结果或者重新签约
            dismissLoadingDialog();
            //提示失败
            showQueryFailedDialog();
        } else {
            presenter.queryContract(currentPayType);
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        // Stream errors are only logged; polling ends and the dialogs are left as they are.
        KLog.d("", throwable.getMessage());
    }

    public void showLoadingDialog(String message) {
        if (loadingDialog != null) {
            loadingDialog = null;
        }
        // The dialog's mode depends on an exact text match with the getting_sign string. Any other
        // message builds the other mode.
        boolean signModel = message.equals(getResources().getString(R.string.getting_sign));
        loadingDialog = new PayLoadingDialog(this, signModel);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // The reference is cleared only when the dialog was showing, so a hidden dialog stays
        // referenced.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the query timer and all polling streams, so no tick or query callback reaches a
        // destroyed activity.
        disposables.dispose();
    }

    @Override
    public void showSignResult(SecretFreeStatusEntity freeStatusEntity) {
        // Status 1 means success. Setting signSuccess and dismissing the loading dialog both make
        // checkPayFinished stop polling at the next tick. Any other status leaves polling running.
        if (freeStatusEntity.status == 1) {
            signSuccess = true;
            dismissLoadingDialog();
            ToastUtilNew.getInstance().showTextWithDuration("签约成功", R.layout.layout_toast_open_success);
        } else {
            //签约失败
            signSuccess = false;
        }
    }
}
