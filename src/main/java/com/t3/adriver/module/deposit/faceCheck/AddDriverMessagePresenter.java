/*
 * Uploads a face photo in two chained requests. uploadFace first fetches a resource token from
 * UserRepository. Only on a 200 with a token does upload send the file to the URL built from
 * AppConfig.HOST_IMAGE and URLHelper.PATH_UPLOAD_DRIVER_FACE. A failure in either step, or a 200
 * with a null body, ends in showUploadFailed; success passes the returned uuid to
 * showUploadSuccess.
 */
package com.t3.adriver.module.deposit.faceCheck;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.config.AppConfig;
import com.t3.lib.config.URLHelper;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import java.io.File;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 上传司机的人脸照：先取资源token，再上传文件
 */
public class AddDriverMessagePresenter extends BasePresenter<CheckFaceActivity> {

    private final PictureRepository pictureRepository;
    private final UserRepository userRepository;

    @Inject
    public AddDriverMessagePresenter(CheckFaceActivity view, PictureRepository pictureRepository, UserRepository userRepository) {
        super(view);
        this.pictureRepository = pictureRepository;
        this.userRepository = userRepository;
    }

    /**
     * The path is kept by the callback and turned into a File only after the token arrives.
     */
    public void uploadFace(String path) {
        userRepository.getResourceToken(getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String token, String message) {
                if (getView() == null) return;
                if (token != null && code == 200) {
                    // The second request starts only while the view exists and a token came back,
                    // so the upload never runs without a token.
                    upload(path, token);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                // Shares its failure path with the upload step, so the activity cannot tell which
                // of the two requests failed.
                getView().showUploadFailed(message);
            }
        });
    }

    private void upload(String path, String token) {
        // The two constants are joined as they stand, with no separator inserted between them.
        String url = AppConfig.HOST_IMAGE + URLHelper.PATH_UPLOAD_DRIVER_FACE;
        pictureRepository.upLoadDriverImage(new File(path), token, url, getTag(), new NetCallback<DriverInfoPicUploadEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable DriverInfoPicUploadEntity data, String message) {
                if (getView() == null) return;
                if (data != null && code == 200) {
                    // Only the uuid of the upload result is passed on to the view.
                    getView().showUploadSuccess(data.uuid);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                getView().showUploadFailed(message);
            }
        });
    }
}
