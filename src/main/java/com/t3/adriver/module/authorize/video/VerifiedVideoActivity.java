/*
 * Drives the video step of real-name verification. onCreate disables the record button and asks
 * the presenter for a code, and showCode stores and displays the code and then enables recording.
 * Recording opens CameraPreviewActivity for a result. On RESULT_OK, the recorded path, read from
 * the static CameraPreviewActivity.videoUri, and the stored code are routed to the verifying
 * screen, and this screen closes.
 */
package com.t3.adriver.module.authorize.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.adriver.R;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.utils.ToastUtil;

/**
 * 实名认证：取朗读码，录一段读码的视频，再交给认证中页面上传和提交
 */
@Route(path = "/app/VerifiedVideoActivity")
public class VerifiedVideoActivity extends BaseMvpActivity<VerifiedVideoPresenter> {

    /**
     * Request code that onActivityResult matches to recognise the return from the camera.
     */
    static final int REQUEST_VIDEO = 1001;

    private TextView mTvCode;
    private TextView mTvRecord;
    private String verifyCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified_video);
        mTvCode = findViewById(R.id.tv_code);
        mTvRecord = findViewById(R.id.tv_record);
        // Recording stays disabled until showCode runs, so a recording can start only after a code
        // has been stored.
        mTvRecord.setEnabled(false);
        mTvRecord.setOnClickListener(v -> CameraPreviewActivity.start(this, false, REQUEST_VIDEO));
        presenter.loadAuthCode();
    }

    public void showCode(String code) {
        verifyCode = code;
        mTvCode.setText(code);
        mTvRecord.setEnabled(true);
    }

    /**
     * A failed code load leaves recording disabled; only a toast is shown.
     */
    public void showCodeError(String message) {
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recording, or a result for any other request, leaves this screen open.
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            ARouter.getInstance().build("/app/VerifyingActivity")
                    .withString("key_data", CameraPreviewActivity.videoUri)
                    .withString("key_code", verifyCode)
                    .navigation();
            // Finishes so that going back from the verifying screen does not return here.
            finish();
        }
    }
}
