/*
 * Face capture screen with two states. showTakeState shows only the take-photo button. A RESULT_OK
 * from CameraPreviewActivity stores the photo path, decodes it into the preview and shows the
 * bottom bar with upload and retake. Upload hands the path to AddDriverMessagePresenter, which
 * answers through one of two callbacks. showUploadSuccess returns the uuid as the "face_uuid"
 * result and closes the screen; showUploadFailed shows the retry control.
 */
package com.t3.adriver.module.deposit.faceCheck;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.t3.adriver.R;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.ToastUtil;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * 人脸采集：拍一张正脸照，预览，上传；可重拍、看示例
 */
@Route(path = "/app/faceCapture")
public class CheckFaceActivity extends BaseMvpActivity<AddDriverMessagePresenter> {

    /**
     * Request code that onActivityResult matches to recognise the return from the camera.
     */
    static final int REQUEST_FACE = 1002;

    @Inject
    UserRepository userRepository;

    ImageView mTakePhotoTV;
    ImageView mFaceTypeIV;
    TextView mUploadTV;
    TextView mRetakeTV;
    TextView mUploadFailedTV;
    TextView mFaceHintTV;
    TextView mFaceTipTV;
    View mBottomRl;
    ImageView mPreviewIV;
    FrameLayout frameLayout;
    TextView mTvExample;

    /** The photo taken last; null until the camera returns one. */
    private String facePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_face);
        // Binding has to come before showTakeState, which uses the view fields.
        ButterKnife.bind(this);
        showTakeState();
    }

    /**
     * Dispatches by view id; taking and retaking open the same camera, and both upload controls
     * share one branch.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.acf_iv_take || id == R.id.acf_tv_retake) {
            CameraPreviewActivity.start(this, true, REQUEST_FACE);
        } else if (id == R.id.acf_tv_upload || id == R.id.acf_tv_upload_failed) {
            // Tapping upload before any photo exists does nothing; the failed control is hidden
            // first so that it reappears only on a new failure.
            if (facePath != null) {
                mUploadFailedTV.setVisibility(View.GONE);
                presenter.uploadFace(facePath);
            }
        } else if (id == R.id.acf_tv_example) {
            ARouter.getInstance().build("/app/ExampleFaceActivity").navigation();
        } else if (id == R.id.img_head_left) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FACE && resultCode == Activity.RESULT_OK) {
            // The photo path is read from CameraPreviewActivity's static videoUri, the same field
            // the video screen reads for its recording, not from the result intent.
            facePath = CameraPreviewActivity.videoUri;
            mPreviewIV.setImageBitmap(BitmapFactory.decodeFile(facePath));
            mPreviewIV.setVisibility(View.VISIBLE);
            mTakePhotoTV.setVisibility(View.GONE);
            mBottomRl.setVisibility(View.VISIBLE);
        }
    }

    private void showTakeState() {
        mPreviewIV.setVisibility(View.GONE);
        mBottomRl.setVisibility(View.GONE);
        mUploadFailedTV.setVisibility(View.GONE);
        mTakePhotoTV.setVisibility(View.VISIBLE);
    }

    public void showUploadSuccess(String uuid) {
        ToastUtil.getInstance().showToast(getString(R.string.face_upload_success));
        // A caller that started this screen for a result receives the uuid under "face_uuid".
        setResult(Activity.RESULT_OK, new Intent().putExtra("face_uuid", uuid));
        finish();
    }

    public void showUploadFailed(String message) {
        mUploadFailedTV.setVisibility(View.VISIBLE);
        // A null message still shows the retry control, only without a toast.
        if (message != null) {
            ToastUtil.getInstance().showToast(message);
        }
    }
}
