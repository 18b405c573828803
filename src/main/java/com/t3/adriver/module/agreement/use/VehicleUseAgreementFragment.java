/*
 * Drives the agreement screen. When the view is created it registers on EventBus and asks the
 * presenter for the expiry info, and that result sets the flags that decide what the sign button
 * does. Tapping "view" loads the current contract. Tapping "sign" creates or renews the agreement,
 * or shows a not-yet-time dialog. Presenter callbacks open the agreement web page or show dialogs,
 * and onDestroy undoes the EventBus registration made in initView.
 */
package com.t3.adriver.module.agreement.use;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.t3.adriver.R;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.AlertCommonDialog;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.common.dialog.CounterBaseDialog;
import com.t3.lib.data.entity.ExpiredTimeEntity;
import com.t3.lib.event.AgreementEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 车辆使用协议
 */

public class VehicleUseAgreementFragment extends BaseMvpFragment<VehicleUseAgreementPresenter> implements VehicleUseAgreementContract.View{
    @BindView(R.id.tv_agreement_signing_time)
    AppCompatTextView mTvTime;
    /**
     * Stays false until showExpiredTime copies the server's needPopup. Any AgreementEvent resets
     * it to false, and the sign button then shows only the not-yet-time dialog.
     */
    private boolean needPopup = false;
    /**
     * Chooses create over renew on the sign button. It is set only in showExpiredTime, and only
     * when signType is 0.
     */
    private boolean signTypeZero;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vehicle_use_agreement;
    }


    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Needed for onAgreementEvent to be delivered; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Starts the request whose result fills needPopup and signTypeZero. Until it returns, a
        // tap on sign falls through to the not-yet-time dialog.
        presenter.loadExpiredTime();
    }

    @OnClick({R.id.tv_agreement_show, R.id.tv_agreement_signing, R.id.tv_agreement_relieve})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement_show://查看协议
                // Depending on whether the contract has a URL, the presenter shows the reminder
                // dialog or fetches and downloads the agreement file.
                getPresenter().loadCurrentContract();
                break;
            case R.id.tv_agreement_signing://协议签署
                // needPopup true with signType 0 calls createAgreement. needPopup true with
                // signType 1 calls renewAgreement. needPopup false sends no request and only shows
                // the dialog.
                if(needPopup){
                    if(signTypeZero){//未签
                        getPresenter().createAgreement();
                    }else{//已签
                        getPresenter().renewAgreement();
                    }
                }else {
                    showNoSignTimeDialog();
                }
                break;
            case R.id.tv_agreement_relieve://解约
                break;
        }
    }

    //协议合约须知
    private void showRemindTipsDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(getString(R.string.agreement_show_remind_tips))
                .setRightBtnText(getString(R.string.dialog_know))
                .build();
    }

    //协议合约签订时间还未到
    private void showNoSignTimeDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(getString(R.string.agreement_no_to_time_signing_remind_tips))
                .setRightBtnText(getString(R.string.dialog_know))
                .build();
    }

    //当前有未完成订单，请完成订单后操作
    private void showUnfinishedOrderDialog() {
        CounterBaseDialog.Builder builder = new CounterBaseDialog.Builder(getActivity());
        builder.setContent("当前有未完成订单，请完成订单后继续操作")
                .setLeftBtnText(getString(R.string.dialog_get_it))
                .build();

    }

    //解约
    private void showRelieveDialog() {
        AlertCommonDialog.RightClickCallBack callBack = text -> onRelieveConfirm(text);
        AlertCommonDialog.Builder builder = new AlertCommonDialog.Builder(getActivity());
        builder.setContent("解约即申请离职，确认现在解约吗？")
                .setRightBtnText("确认解约")
                .setLeftBtnText("取消")
                .setRightClickCallBack(callBack)
                .build();
    }

    private static void onRelieveConfirm(String text) {
    }

    @Override
    public void openAgreementPage(String url) {
        // Starts WebActivity with the URL and the title "协议签署"; the variant below passes the same
        // title plus an extra false argument.
        WebActivity.start(getContext(), url, "协议签署");
    }

    @Override
    public void openAgreementPageWithoutTitle(String url) {
        WebActivity.start(getContext(), url, "协议签署", false);
    }

    @Override
    public void onAgreementReset() {
    }

    @Override
    public void showRemindDialog() {
        showRemindTipsDialog();
    }

    @Override
    public void showExpiredTime(ExpiredTimeEntity entity) {
        // The renewal label becomes visible only for a non-empty message; otherwise its visibility
        // is left as it was.
        if (!TextUtils.isEmpty(entity.reNewMessage)){
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setText(entity.reNewMessage);
        }
        // Overwritten on every response, so a later response can switch the sign button back to
        // the dialog.
        needPopup = entity.needPopup;//:是否需要弹窗

        // Any other value, such as 1 for signed, leaves signTypeZero as it was.
        if(entity.signType == 0){//0:未签:1:已签
            signTypeZero = true;
        }
    }

    @Override
    public void onRenewFinished() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreementEvent(AgreementEvent event){
        // Any AgreementEvent, whatever it contains, turns off the sign flow until showExpiredTime
        // runs again. Delivery on the main thread keeps this in order with onClick.
        needPopup = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering to this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
