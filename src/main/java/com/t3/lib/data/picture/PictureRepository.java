/*
 * Network gateway for picture and file transfers. It fetches an upload signature and a photo-check
 * result, uploads images through the shared NetProvider client, and downloads PDFs to external
 * storage with xUtils. Each NetProvider method wraps the caller's NetCallback in a NetResponse
 * that forwards lifecycle events, with upLoadPic dropping onStart, and returns the value the
 * client hands back. Token-based uploads send the token as the only header added here. The two
 * download methods report to the callback with fixed literal values and return an empty string.
 */
package com.t3.lib.data.picture;

import android.os.Environment;

import com.t3.common.utils.LogExtKt;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.entity.IsTakePictureEntity;
import com.t3.lib.data.entity.PicUploadEntity;
import com.t3.lib.data.entity.PictureSignEntity;
import com.t3.lib.data.entity.PuctureUploadEntity;
import com.t3.lib.network.NetCallback;
import com.t3.network.NetProvider;
import com.t3.network.common.IUploadProgressListener;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetHeader;
import com.t3.network.common.NetMethod;
import com.t3.network.common.NetResponse;
import com.t3.network.common.OkHttpExtKt;
import com.t3.network.common.UploadProtocol;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Has no fields, so each method builds its request from its arguments alone.
 */
@Singleton
public class PictureRepository {

    @Inject
    public PictureRepository() {
    }

    /**
     * Requests the OSS token endpoint under the caller's tag. Every lifecycle event passes
     * straight through to the callback unchanged.
     */
    public String getPictureSign(String mTag, NetCallback<PictureSignEntity> callback) {
        ModelNetMap modelNetMap = new ModelNetMap("api/driver/v1/account/oss/token", mTag);
        return NetProvider.Companion.getClient().sendRequest(modelNetMap, new NetResponse<PictureSignEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int method, @Nullable PictureSignEntity obj, @NotNull String message) {
                callback.onSuccess(tag,method,obj,message);
            }

            @Override
            public void onError(@NotNull String tag, int errorCode, @Nullable String errorMessage) {
                callback.onError(tag,errorCode,errorMessage);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * Same pass-through pattern as getPictureSign, aimed at the photo-check endpoint.
     */
    public String getIsTakePicture(String mTag, NetCallback<IsTakePictureEntity> callback) {
        ModelNetMap modelNetMap = new ModelNetMap("api/driver/v1/photo/check", mTag);
        return NetProvider.Companion.getClient().sendRequest(modelNetMap, new NetResponse<IsTakePictureEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onSuccess(@NotNull String tag, int method, @Nullable IsTakePictureEntity obj, @NotNull String message) {
                callback.onSuccess(tag,method,obj,message);
            }

            @Override
            public void onError(@NotNull String tag, int errorCode, @Nullable String errorMessage) {
                callback.onError(tag,errorCode,errorMessage);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * Uploads one file with a form part named type set to "1", sent with the JSON media type.
     * Success, error and completion reach the caller; start is dropped.
     */
    public String upLoadPic(File cameraFile, String mTag, NetCallback<PuctureUploadEntity> callback) {
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody typeDescription =
                RequestBody.create(OkHttpExtKt.getJsonMediaType(), "1");
        params.put("type", typeDescription);
        // No header object is given here, so only the type form part and the multipart file body
        // named after the file go out.
        UploadProtocol uploadProtocol = new UploadProtocol("api/driver/v1/account/oss/uploadPics", mTag, NetMethod.POST,
                null, false, params, RequestBody.create(OkHttpExtKt.getMultipartMediaType(), cameraFile), cameraFile.getName(),
                new IUploadProgressListener() {
                    @Override
                    public void progress(long current, long max) {
                        // Percentage uses long integer division: 512 of 2048 bytes logs "25%". If
                        // max is 0, the division throws ArithmeticException.
                        LogExtKt.log("zdd",(current*100/max)+"%");
                    }
                });
        return NetProvider.Companion.getClient().upload(uploadProtocol, new NetResponse<PuctureUploadEntity>() {
            @Override
            public void onStart(@NotNull String tag) {

            }

            @Override
            public void onError(@NotNull String tag, int errorCode, @Nullable String errorMessage) {
                callback.onError(tag,errorCode,errorMessage);
            }

            @Override
            public void onSuccess(@NotNull String tag, int method, @Nullable PuctureUploadEntity obj, @NotNull String message) {
                callback.onSuccess(tag,method,obj,message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * Posts one file as a multipart body to a caller-supplied URL, with no extra form parts.
     * Progress is only logged, and the four lifecycle events pass through.
     */
    public String upLoadDriverImage(File fileData, String token, String url, String mTag, NetCallback<DriverInfoPicUploadEntity> callback) {
        Map<String,String> header = new HashMap<>();
        header.put("token",token);
        NetHeader netHeader = new NetHeader(false).withHeaders(header);
        UploadProtocol uploadProtocol = new UploadProtocol(url, mTag, NetMethod.POST,
                netHeader, false, RequestBody.create(OkHttpExtKt.getMultipartMediaType(), fileData),
                fileData.getName(),(current, max) -> LogExtKt.log("zdd",(current*100/max)+"%"));
        return NetProvider.Companion.getClient().upload(uploadProtocol, new NetResponse<DriverInfoPicUploadEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onError(@NotNull String tag, int errorCode, @Nullable String errorMessage) {
                callback.onError(tag,errorCode,errorMessage);
            }

            @Override
            public void onSuccess(@NotNull String tag, int method, @Nullable DriverInfoPicUploadEntity obj, @NotNull String message) {
                callback.onSuccess(tag,method,obj,message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }


    /**
     * Identical request to upLoadDriverImage, except that progress goes to callback.onProgress as
     * raw byte counts, so the caller computes any percentage. Inside the anonymous callback, each
     * method's own tag parameter shadows this method's tag, so the forwarded tag is the one the
     * client reports.
     */
    public String upLoadFileWithProgress(File fileData, String token, String url, String tag, NetCallback<DriverInfoPicUploadEntity> callback) {
        Map<String,String> header = new HashMap<>();
        header.put("token",token);
        NetHeader netHeader = new NetHeader(false).withHeaders(header);
        UploadProtocol uploadProtocol = new UploadProtocol(url, tag, NetMethod.POST,
                netHeader, false, RequestBody.create(OkHttpExtKt.getMultipartMediaType(), fileData),
                fileData.getName(), (current, max) -> callback.onProgress(current, max));
        return NetProvider.Companion.getClient().upload(uploadProtocol, new NetResponse<DriverInfoPicUploadEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onError(@NotNull String tag, int errorCode, @Nullable String errorMessage) {
                callback.onError(tag,errorCode,errorMessage);
            }

            @Override
            public void onSuccess(@NotNull String tag, int method, @Nullable DriverInfoPicUploadEntity obj, @NotNull String message) {
                callback.onSuccess(tag,method,obj,message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    /**
     * Same request shape as upLoadDriverImage, but the response is parsed as PicUploadEntity.
     */
    public String upLoadHealthyImage(File fileData, String token, String url, String mTag, NetCallback<PicUploadEntity> callback) {
        Map<String,String> header = new HashMap<>();
        header.put("token",token);
        NetHeader netHeader = new NetHeader(false).withHeaders(header);
        UploadProtocol uploadProtocol = new UploadProtocol(url, mTag, NetMethod.POST,
                netHeader, false, RequestBody.create(OkHttpExtKt.getMultipartMediaType(), fileData),
                fileData.getName(),(current, max) -> LogExtKt.log("zdd",(current*100/max)+"%"));
        return NetProvider.Companion.getClient().upload(uploadProtocol, new NetResponse<PicUploadEntity>() {
            @Override
            public void onStart(@NotNull String tag) {
                callback.onStart(tag);
            }

            @Override
            public void onError(@NotNull String tag, int errorCode, @Nullable String errorMessage) {
                callback.onError(tag,errorCode,errorMessage);
            }

            @Override
            public void onSuccess(@NotNull String tag, int method, @Nullable PicUploadEntity obj, @NotNull String message) {
                callback.onSuccess(tag,method,obj,message);
            }

            @Override
            public void onComplete(@NotNull String tag) {
                callback.onComplete(tag);
            }
        });
    }

    //下载文件
    public String downloadFile(String token,String pdfId,String mTag,NetCallback<String> callback){
        // For pdfId "abc", the file is fetched from HOST_IMAGE + "file/download/abc" and saved as
        // T3_download/abc.pdf under external storage. Auto-resume continues a partial file at that
        // path, and auto-rename is off, so the file keeps exactly the name built here.
        String url = AppConfig.HOST_IMAGE + "file/download/" + pdfId;
        String savePath = Environment.getExternalStorageDirectory() + File.separator + "T3_download" + File.separator + pdfId + ".pdf";
        RequestParams params = new RequestParams(url);
        params.addHeader("token",token);
        params.setSaveFilePath(savePath);
        params.setAutoResume(true);
        params.setAutoRename(false);
        // Maps xUtils events onto the callback: started goes to onStart, success goes to onSuccess
        // with the saved file's absolute path, error goes to onError with the exception text, and
        // finished goes to onComplete. Waiting, cancellation and loading progress are not
        // reported.
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onSuccess(File file) {
                callback.onSuccess("", 11, file.getAbsolutePath(), "111");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError("111",500, ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onComplete("111");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onStarted() {
                callback.onStart("111");
            }

        });
       // Returns before the download completes; results arrive only through the callback.
       return "";

    }

    //下载PDF文件
    public String downLoadPdfByUrl(String url,NetCallback<String> callback){
        // Every call saves to the same fixed driver_school.pdf path, so a later download targets
        // the file an earlier one wrote. Unlike downloadFile, no token header is sent.
        String savePath = Environment.getExternalStorageDirectory() + File.separator + "T3_download" + File.separator + "driver_school.pdf";
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(savePath);
        params.setAutoResume(true);
        params.setAutoRename(false);
        // Uses the same event mapping and fixed callback values as downloadFile: the saved path
        // goes to onSuccess, and waiting, cancellation and loading progress are not reported.
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onSuccess(File file) {
                callback.onSuccess("", 11, file.getAbsolutePath(), "111");

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError("111",500, ex.toString());

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onComplete("111");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onStarted() {
                callback.onStart("111");
            }

        });
       // Like downloadFile, this returns an empty string right away rather than a request tag.
       return "";
    }

}
