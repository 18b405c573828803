/*
 * MVP contract for the web screen. View lists the results a presenter reports back: token, image
 * upload and compression, agreement signing, logout and saving an image. Presenter lists the
 * requests the screen can make. Most of these results come as a success and failure pair on View,
 * so each request can be answered through one side of its pair.
 */
package com.t3.adriver.module.web.common;

import android.content.Context;
import android.net.Uri;

import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.entity.ImageEntity;

import java.io.File;
import java.util.List;

public interface WebContract {

    interface View{
        void onTokenSuccess(String driverToken, String mobile);

        void onImageUploadSuccess(DriverInfoPicUploadEntity entity);

        void onMultipleImageUploadFailed(String type);

        void onImageUploadFailed(String filePath);

        void onTokenFailed(String mobile);

        /**
         * Its parameters match those of Presenter.uploadMultipleImage.
         */
        void uploadMultipleImageSuccess(List<Uri> imageUris, String token, List<DriverInfoPicUploadEntity> imageEntities);

        void logoutSuccess(String token);

        void onCompressSuccess(String path, String type);

        void onCompressFail();

        /**
         * Lets a presenter that holds only this View obtain an Android Context.
         */
        Context getContext();

        void signAgreementSuccess();

        void signAgreementFailed();

        void addImageSuccess(DriverInfoPicUploadEntity entity);

        void addImageFailed(String filePath);

        void onImageSaved(boolean saved);
    }

    interface Presenter{
        void getToken(String mobile , String idNo);

        void uploadMultipleImage(List<Uri> uris, String token , List<DriverInfoPicUploadEntity> entities);

        void uploadImage(ImageEntity entity, boolean fromOss);

        void logout(String userToken);

        //取消上传
        void cancelUpload(String type);

        void cropImage(String imagePath, int x, int y , int radius);

        void compressImage(File file, String type);

        boolean isAgreementSigned();

        void signAgreement(String driverClause,String userToken , String userMobile);

        void confirmAgreement();

        void detach();

        void addImage(String userToken, String fileType);

        void submitSignature(String signature, String userToken);

        void saveImageToLibrary(String url);
    }
}
