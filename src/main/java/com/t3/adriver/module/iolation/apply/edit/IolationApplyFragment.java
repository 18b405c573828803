/*
 * Runs the violation appeal form. A captured or picked photo goes straight to
 * presenter.uploadPhoto. A video is first compressed by the video list view, and its path is
 * recorded in videoPaths before upload. The presenter answers through the contract callbacks, and
 * onUploadSuccess files each upload under the photo or video list according to whether its path is
 * in videoPaths. Submit sends the trimmed reason with every file in both lists; on success the
 * screen posts an AgreementEvent and finishes.
 */
package com.t3.adriver.module.iolation.apply.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.t3.adriver.R;
import com.t3.adriver.widget.upload.SelectPhotoVideoListView;
import com.t3.adriver.widget.videoCompress.VideoCompress;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.IolationListEntity;
import com.t3.lib.data.entity.UploadPhotoVideoEntity;
import com.t3.lib.event.AgreementEvent;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.UriUtil;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import butterknife.ButterKnife;

/**
 * 违章申诉表单：理由（最多200字）、照片、视频；照片先压缩，文件都先取资源token再上传
 */
public class IolationApplyFragment extends BaseMvpFragment<IolationApplyPresenter> implements IolationApplyContract.View {

    /**
     * Used as the counter's denominator; for example, 12 typed characters show "12/200".
     */
    static final int MAX_INPUT = 200;

    public static IolationApplyFragment newInstance(String violationId) {
        IolationApplyFragment fragment = new IolationApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IolationApplyEditActivity.EXTRA_KEY_DATA, violationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These five views are assigned by ButterKnife.bind in initView and are null before it.
     */
    SelectPhotoVideoListView mSelectPhoto;
    SelectPhotoVideoListView mSelectVideo;
    EditText mEtInput;
    AppCompatTextView mTvSize;
    AppCompatTextView mTvSubmit;

    /**
     * Read once from the arguments in initView, with "" when the key is missing, and sent with the
     * submit request.
     */
    private String violationId;
    /** Paths of the videos being uploaded; the rest are photos. */
    private final java.util.Set<String> videoPaths = new java.util.HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_iolation_apply;
    }

    @Override
    protected void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        // Binding must come first, because every step below uses the bound views.
        ButterKnife.bind(this, rootView);
        violationId = getArguments().getString(IolationApplyEditActivity.EXTRA_KEY_DATA, "");
        // Both list views are given this fragment. Results for their request codes are then
        // handled in this fragment's onActivityResult.
        mSelectPhoto.setFragment(this);
        mSelectVideo.setFragment(this);
        mSelectVideo.setCompressListener(new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                // The loading dialog covers both compression and upload. It is dismissed here on
                // failure, or through hideProgress once the upload finishes.
                showDialogLoading();
            }

            @Override
            public void onSuccess() {
                String path = mSelectVideo.getUploadVideoPath();
                // The path is recorded before the upload starts, so the callbacks keyed by this
                // path treat it as a video.
                videoPaths.add(path);
                presenter.uploadPhoto(path);
            }

            @Override
            public void onFail() {
                dismissDialogLoading();
            }

            @Override
            public void onProgress(float percent) {
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the raw length, spaces included, and any non-empty text enables
                // submit. A reason made only of spaces is therefore caught by the trim check in
                // submit.
                mTvSize.setText(s.length() + "/" + MAX_INPUT);
                mTvSubmit.setEnabled(s.length() > 0);
            }
        });
        // Submit starts disabled because no text-change event has fired yet. Prefilled text from
        // showDetail fires the watcher and enables it.
        mTvSubmit.setEnabled(false);
        mTvSubmit.setOnClickListener(v -> submit());
        presenter.uploadVideo(violationId);
    }

    private void submit() {
        // Trimming first means a reason of only spaces gets the hint toast instead of being sent.
        String reason = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.getInstance().showToast(getString(R.string.iolation_apply_reason_hint));
            return;
        }
        presenter.submitApply(violationId, reason, mSelectPhoto.getAllFiles(), mSelectVideo.getAllFiles());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored for all four request codes.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == SelectPhotoVideoListView.REQUEST_CAMERA_IMAGE) {
            // Camera photos use the path the photo list view holds, not the result intent.
            startUpload(mSelectPhoto.getUploadImgPath());
        } else if (requestCode == SelectPhotoVideoListView.REQUEST_PICK_IMAGE && data != null) {
            // A picked image's URI is resolved to a file path. If that yields null, startUpload
            // stops without showing the dialog.
            startUpload(UriUtil.getPath(getContext(), data.getData()));
        } else if (requestCode == SelectPhotoVideoListView.REQUEST_CAPTURE_VIDEO) {
            // A captured video is compressed from the path the video list view already holds,
            // whereas a picked video's path must be set before compressing.
            mSelectVideo.compressVideo();
        } else if (requestCode == SelectPhotoVideoListView.REQUEST_PICK_VIDEO && data != null) {
            mSelectVideo.setVideoPath(UriUtil.getPath(getContext(), data.getData()));
            mSelectVideo.compressVideo();
        }
    }

    private void startUpload(String path) {
        // A null path does nothing at all, so no loading dialog is left open.
        if (path == null) return;
        showDialogLoading();
        presenter.uploadPhoto(path);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded to both list views.
        mSelectPhoto.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mSelectVideo.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The resource token for the file at filePath is in: photos are compressed first, videos go
     * straight to the upload.
     */
    @Override
    public void onVideoUploaded(String token, String filePath) {
        // Membership in videoPaths decides whether the token is recorded as a video or as a photo.
        if (videoPaths.contains(filePath)) {
            presenter.addVideoRecord(filePath, token);
        } else {
            presenter.addPhotoRecord(token, filePath);
        }
    }

    @Override
    public void onVideoUploadFailed(String filePath) {
        // The path is dropped from videoPaths on failure, so a later success for the same path is
        // not filed as a video.
        videoPaths.remove(filePath);
        hideProgress();
        ToastUtil.getInstance().showToast(getString(R.string.iolation_upload_failed));
    }

    @Override
    public void onPhotoUploaded(String compressPath, String token) {
        presenter.addVideoRecord(compressPath, token);
    }

    @Override
    public void onPhotoUploadFailed(String filePath) {
        hideProgress();
        ToastUtil.getInstance().showToast(getString(R.string.iolation_upload_failed));
    }

    @Override
    public void onUploadSuccess(String publicUrl, String localPath, String uuid) {
        hideProgress();
        // remove returns true only for a recorded video path, so this one call both classifies the
        // file and clears its entry. A path added in the compress callback lands in the video list
        // with type 1; any other path lands in the photo list with type 0.
        boolean video = videoPaths.remove(localPath);
        SelectPhotoVideoListView target = video ? mSelectVideo : mSelectPhoto;
        List data = target.getUploadImagesAdapter().getData();
        int position = data.size();
        // New files go before the "add" tile.
        if (position > 0 && ((UploadPhotoVideoEntity) data.get(position - 1)).isDefault) {
            position--;
        }
        // For example, with data [a, b, add tile], the position goes from 3 to 2 and the new file
        // is placed between b and the tile. An empty list inserts at 0.
        target.getUploadImagesAdapter().addData(position,
                new UploadPhotoVideoEntity(false, video ? 1 : 0, publicUrl, localPath, uuid));
    }

    @Override
    public void hideProgress() {
        dismissDialogLoading();
    }

    /**
     * Only non-empty content prefills the input. setText triggers the text watcher, which updates
     * the counter and the submit button.
     */
    @Override
    public void showDetail(IolationListEntity detail) {
        if (!TextUtils.isEmpty(detail.content)) {
            mEtInput.setText(detail.content);
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Notifies EventBus subscribers before closing the host activity.
        ToastUtil.getInstance().showToast(getString(R.string.iolation_apply_submitted));
        EventBus.getDefault().post(new AgreementEvent(0));
        getActivity().finish();
    }
}
