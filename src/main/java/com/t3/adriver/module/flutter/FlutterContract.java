/*
 * Splits the Flutter screen into a Presenter, which FlutterActivity calls to upload files and
 * forward network, resource and order requests, and a View, whose callbacks report uploads,
 * request outcomes, errors and loading changes back to the activity. The request methods take the
 * Flutter reply handle along with their arguments.
 */
package com.t3.adriver.module.flutter;

import com.t3.lib.data.entity.DriverInfoPicUploadEntity;

import io.flutter.plugin.common.BasicMessageChannel;

import java.io.File;
import java.util.Map;

public interface FlutterContract {

    interface Presenter {

        void uploadFile(File picture, String path);

        void uploadMedia(String path, String media);

        void cancelUpload(String path);

        /**
         * gate is the API gateway prefix; FlutterActivity defaults it to "/driver-app-api".
         */
        void requestNetwork(String gate,String url, Map<String, Object> params, BasicMessageChannel.Reply reply);

        void requestResource(String url,Map<String, Object> params,BasicMessageChannel.Reply reply);

        void uploadPicture(String realPath);

        void uploadVideoFile(String video, String path);

        void openOrderDetail(String orderUuid);
    }

    interface View {
        void onPictureUploaded(DriverInfoPicUploadEntity mediaUploadModel);

        void onRequestDone(String data);

        void onPicturePicked(String path, String image);

        void hideLoading();

        void onVideoUploaded(DriverInfoPicUploadEntity mediaUploadModel);

        void showError(String msg);

        void onVideoPicked(String path, String video);

        void onRequestFailed(String data);
    }
}
