/*
 * Shows upload progress and the verification outcome for a recorded video. onCreate reads the
 * video path and verify code from the intent, hands the code to the presenter and starts
 * compression. The presenter then calls back updateProgress, resetProgress, showUploadedPicture
 * and showResult. showResult records the outcome in verifyResult, and the operate button uses it
 * to pick the next screen.
 */
package com.t3.adriver.module.authorize.verifying;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.data.entity.PictureEntity;

import org.jetbrains.annotations.Nullable;

@Route(path = "/app/VerifyingActivity")
public class VerifyingActivity extends BaseMvpActivity<VerifingPresenter> implements VerifingContract.View {
    @BindView(R.id.ll_uploading)
    LinearLayout llUploading;
    @BindView(R.id.progress_upload)
    ProgressBar progressUpload;
    @BindView(R.id.ll_verified_result)
    LinearLayout llVerifiedResult;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_verified_result)
    TextView tvVerifiedResult;
    @BindView(R.id.tv_operate)
    TextView tvOperate;

    private  String videoPath;

    //验证结果，默认实名认证未通过（200 为通过，100 为失败）
    private int verifyResult = 0;
    /**
     * The drawable chosen by showResult, which Glide then loads into ivResult.
     */
    private  int iconResId;
    @BindView(R.id.tv_failed_reason)
    TextView tvFailedReason;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifing);
        ButterKnife.bind(this);
        initData();
    }

    @OnClick(R.id.tv_operate)
    public void onClick(View v) {
        navigateNext();

    }

    private void navigateNext() {
        // Only a recorded 200 leads home; 100 after a failure, or the default 0, goes back to the
        // video screen for another try.
        String path = verifyResult==200? "/app/home":"/app/VerifiedVideoActivity" ;
        ARouter.getInstance()
                .build(path)
                .navigation();
        // Finishing removes this screen, so going back does not return to a result that is already
        // done.
        finish();
    }

    private void initData() {
        videoPath = getIntent().getStringExtra("key_data");
        // The code must reach the presenter before compressVideo, since the upload success path
        // submits it.
        presenter.verifyCode = getIntent().getStringExtra("key_code");
        presenter.compressVideo(videoPath);
    }

    public void showResult(int code, String reason) {
        llUploading.setVisibility(View.GONE);
        llVerifiedResult.setVisibility(View.VISIBLE);
        tvOperate.setVisibility(View.VISIBLE);
        // Any code other than 200, including the 0 used for local failures, takes the failed
        // branch. For example, showResult(0, "timeout") shows the failed icon, the button for
        // trying again, and the reason text.
        if (code == 200) {
            verifyResult = 200;
            tvOperate.setText(R.string.back_home);
            tvVerifiedResult.setVisibility(View.VISIBLE);
            tvVerifiedResult.setText(R.string.verified_finished);
            tvFailedReason.setVisibility(View.GONE);
            iconResId = R.drawable.icon_verified_success;
        } else {
            verifyResult = 100;
            tvOperate.setText(R.string.verified_again);
            tvVerifiedResult.setVisibility(View.VISIBLE);
            tvVerifiedResult.setText(R.string.verified_failed);
            tvFailedReason.setVisibility(View.VISIBLE);
            tvFailedReason.setText("失败原因："+reason);
            iconResId = R.drawable.icon_verified_failed;
        }
        Glide.with(this).load(iconResId).into(ivResult);
    }

    @Override
    public void showUploadedPicture(String localPath, String remotePath, PictureEntity.Statu loadStatu) {
        //上传完成
        llUploading.setVisibility(View.GONE);
        // The upload panel is hidden here, but the result panel only appears in showResult, so a
        // dialog covers the gap while verification is being submitted.
        showDialogLoading("获取认证结果中。。。。");
    }


    @Override
    public void resetProgress() {
        this.progressUpload.setProgress(0);
    }

    @Override
    public void updateProgress(int progress) {
        this.progressUpload.setProgress(progress);
    }

}
