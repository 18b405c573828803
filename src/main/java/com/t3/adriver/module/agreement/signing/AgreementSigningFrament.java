/*
 * Drives the sign button of the agreement signing screen. A click disables the button and asks the
 * presenter whether the driver can pay; the presenter answers through dismissLoading, which starts
 * agreement creation, or through onSignFailed, which re-enables the button. Once creation returns
 * a link, openAgreementPage routes to the shared web page with that link and the signing flags.
 * The isUpDriver extra from the activity intent swaps the tip and button texts and is passed on to
 * the web page.
 */
package com.t3.adriver.module.agreement.signing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.VehicleAgreementInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AgreementSigningFrament extends BaseMvpFragment<AgreementSigningPresenter> implements
        AgreementSigningContract.View {

    @BindView(R.id.tv_signing)
    AppCompatTextView mTvSigning;

    @BindView(R.id.tv_sign_tip)
    AppCompatTextView mTvSignTip;

    private boolean isUpDriver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agreement_signing;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        Intent intent = getActivity().getIntent();
        // Read once here and reused in openAgreementPage; a missing extra counts as false.
        isUpDriver = intent.getBooleanExtra("isUpDriver", false);
        if (isUpDriver) {
            mTvSignTip.setText("为保障双方权益，需要您完成网约车司机合作协议的签订");
            mTvSigning.setText("签署网约车司机合作协议");
        }
        mTvSigning.setOnClickListener(v -> onSignClick(v));
    }

    private void onSignClick(View view) {
        // Disabling the button before the request keeps a second tap from starting a parallel
        // check; the presenter's error callbacks re-enable it.
        mTvSigning.setEnabled(false);
        presenter.checkCanPay();
    }

    private void showCannotSignDialog() {
        new CommonDialog.Builder(getActivity())
                .setContent(getString(R.string.agreement_cant_signing_remind_tips))
                .setRightBtnText(getString(R.string.dialog_know))
                .build();
    }

    @Override
    public void openAgreementPage(VehicleAgreementInfoEntity entity) {
        ARouter.getInstance().build("/web/common")
                .withString("common_key_url", entity.url)
                .withString("common_key_title", "协议签署")
                .withBoolean("common_key_launch", true)
                .withBoolean("common_key_sign", true)
                .withBoolean("isUpDriver", isUpDriver)
                .navigation();
    }

    /**
     * Called by the presenter when the pay check allows signing; it goes on to request creation of
     * the agreement.
     */
    @Override
    public void dismissLoading() {
        //检查是否可以签合同接口请求完成
        presenter.createAgreement();
    }

    @Override
    public void enableSignButton() {
        mTvSigning.setEnabled(true);
    }

    @Override
    public void onSignFailed(String reason) {
        mTvSigning.setEnabled(true);
        showCannotSignDialog();
    }
}
