/*
 * Drives the verification chain for VerifyingActivity: a recorded video is compressed, an upload
 * token is fetched, the compressed file is uploaded with progress, and the returned uuid is
 * submitted together with verifyCode. Each step starts the next one only from its success
 * callback, so the callbacks fix the order, not the callers. Failures report through the view's
 * showResult, mostly with code 0. verifyCode must be set before compressVideo runs, because
 * submitVerify reads it once the upload finishes.
 */
package com.t3.adriver.module.authorize.verifying;

import android.os.Environment;

import com.t3.adriver.widget.videoCompress.VideoCompress;
import com.t3.base.mvp.BasePresenter;
import com.t3.common.utils.LogExtKt;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.entity.DriverAuthStatusEntity;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import java.io.File;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VerifingPresenter extends BasePresenter<VerifyingActivity> implements VerifingContract.Presenter {
    private final UserRepository userRepository;

    private final PictureRepository pictureRepository;

    /**
     * The activity sets verifyCode from its intent before compression begins, and it is sent as
     * the booth code to submitVerify after a successful upload.
     */
    public String verifyCode, videoPath;

    /**
     * Constructor.
     *
     * @param mvpView Instance of {@code MvpView}.
     */
    @Inject
    public VerifingPresenter(@NotNull VerifyingActivity mvpView, UserRepository userRepository, PictureRepository pictureRepository) {
        // The view goes to BasePresenter, and getView reads it from there; the callbacks below
        // check getView for null before touching the screen.
        super(mvpView);
        this.userRepository = userRepository;
        this.pictureRepository = pictureRepository;
    }

    public void compressVideo(String videoPath) {
        // The timestamp in the name gives each compression run its own output file in the same
        // folder.
        final String pathCompressed = Environment.getExternalStorageDirectory() + File.separator + "T3_images"
                + File.separator + System.currentTimeMillis() + "T3Compressed.mp4";

        final File file = new File(Environment.getExternalStorageDirectory() + File.separator + "T3_images", System.currentTimeMillis() + "T3Compressed.mp4");

        // The folder is created first because the compressor writes to pathCompressed and needs
        // its parent directory to exist.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // Removes any leftover file with this name so the output does not land on stale data.
        if (file.exists()) {
            file.delete();
        }

        VideoCompress.compressVideo(videoPath, pathCompressed, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(float percent) {

            }

            @Override
            public void onSuccess() {
                // Only a successful compression starts the upload chain, and the chain uploads the
                // compressed copy, not the original recording.
                requestToken(pathCompressed);
            }

            @Override
            public void onFail() {
                PictureEntity pictureEntity = new PictureEntity();
                pictureEntity.setPath(VerifingPresenter.this.videoPath);
                pictureEntity.setUuid("");
                pictureEntity.setLoad(PictureEntity.Statu.LOAD_FAIL);
                if (getView() != null) {
                    // Code 0 makes showResult show the failed layout with this text as the reason.
                    getView().showResult(0, "视频压缩失败");
                }
            }


        });
    }

    /**
     * 请求上传token
     */
    @Override
    public void requestToken(final String filePath) {
        LogExtKt.log("VerifyingPresenter", "getToken: ");
        // filePath is captured by the callback and used only once a token arrives, so the upload
        // always waits for the token request.
        userRepository.getResourceToken(getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String message) {
                handleToken(tag, code, data, message);
            }

            private void handleToken(String tag, int code, @Nullable String data, String message) {
                // Stops quietly when the view is gone, so nothing is uploaded for a closed screen.
                if (getView() == null) {
                    return;
                }

                // A missing token or any code other than 200 counts as failure. Failure shows the
                // failed result, so the chain stops here.
                if (data == null || code != 200) {
                    onError(tag, code, message);
                    return;
                }
                // The token string in data goes along with the upload of the same file that
                // compression produced.
                uploadFile(filePath, data);
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                LogExtKt.log("VerifyingPresenter", "getToken: onError");
                if (getView() != null) {
                    getView().showResult(0, message);
                }
            }


        });
    }

    /**
     * 上传文件
     */
    @Override
    public void uploadFile(String fileName, String token) {
        // Sends the file to the public upload endpoint on the image host; a successful reply
        // carries a public url and a uuid for the file.
        String url = AppConfig.HOST_IMAGE + "file/upload/public";
        File file = new File(fileName);
        pictureRepository.upLoadFileWithProgress(file, token, url, getTag(), new NetCallback<DriverInfoPicUploadEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable DriverInfoPicUploadEntity data, String message) {
                handleUploadResult(tag, code, data, message);
            }

            @Override
            public void onProgress(long current, long total) {
                super.onProgress(current, total);
                // Multiplying by 1.0 forces floating-point division before scaling: 3 of 4 bytes
                // gives 0.75 * 100 = 75, where integer division would give 0 until the last byte.
                int progress = (int) (current * 1.0 / total * 100);
                getView().updateProgress(progress);
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                LogExtKt.log("VerifyingPresenter", "onSuccess: ---upLoadFile：onError ");
                // Zeroes the bar rather than leaving a partial one, and shows the failed result,
                // when the upload fails.
                if (getView() != null) {
                    getView().resetProgress();
                    getView().showResult(0, message);
                }
            }

            private void handleUploadResult(String tag, int code, @Nullable DriverInfoPicUploadEntity data, String message) {
                if (getView() == null) {
                    return;
                }
                if (data == null || code != 200) {
                    LogExtKt.log("VerifyingPresenter", "onSuccess: ---upLoadFile：onError ");
                    onError(tag, code, message);
                    return;
                }
                LogExtKt.log("VerifyingPresenter", "onSuccess: ---upLoadFile：onSuccess ");
                // The loading dialog stays up across the submit call, and submitVerify's callbacks
                // dismiss it.
                getView().showDialogLoading("认证中");
                // The activity's handler ignores the url, uuid and status, and only hides the
                // upload panel and shows a loading dialog.
                getView().showUploadedPicture(data.publicUrl, data.uuid, PictureEntity.Statu.LOAD_SUCCESS);
                // The uploaded file's uuid, not its url, is what gets submitted together with
                // verifyCode.
                submitVerify(verifyCode, data.uuid);

            }
        });
    }


    /**
     * 提交实名认证
     */
    @Override
    public void submitVerify(String boothCode, String videoInfo) {
        LogExtKt.log("VerifyingPresenter", "goVerify");
        userRepository.driverAuth(boothCode, videoInfo, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String message) {
                handleVerifyResult(tag, code, data, message);
            }


            @Override
            public void onError(String tag, int code, @Nullable String message) {
                LogExtKt.log("VerifyingPresenter", "提交实名认证 onError");
                if (getView() != null) {
                    // Unlike the earlier steps, this passes the server's code through, so the
                    // result screen decides pass or fail from it.
                    getView().showResult(code, message);
                    getView().dismissDialogLoading();
                }
            }

            private void handleVerifyResult(String tag, int code, @Nullable String data, String message) {
                if (getView() == null) {
                    return;
                }
                // Dismissing before the branch closes the dialog opened after upload on both
                // outcomes; the error path dismisses it again.
                getView().dismissDialogLoading();
                if (data == null || code != 200) {
                    onError(tag, code, message);
                    return;
                }
                LogExtKt.log("VerifyingPresenter", "提交实名认证 success");
                // The code is 200 here, so showResult shows the success layout.
                getView().showResult(code, message);
            }
        });
    }


    /**
     * 查询认证结果
     */
    @Override
    public void queryAuthState() {
        LogExtKt.log("VerifyingPresenter", "查询实名认证结果 ");
        // The reply is only logged, and the view is not updated on success or on error.
        userRepository.queryDriverAuthState(getTag(), new NetCallback<DriverAuthStatusEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable DriverAuthStatusEntity data, String message) {
                handleAuthStatus(tag, code, data, message);
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                LogExtKt.log("VerifyingPresenter", "查询实名认证结果--onError");
            }

            private void handleAuthStatus(String tag, int code, @Nullable DriverAuthStatusEntity data, String message) {
                if (getView() == null) {
                    return;
                }
                LogExtKt.log("VerifyingPresenter", "查询实名认证结果--success");
            }

        });

    }

}
