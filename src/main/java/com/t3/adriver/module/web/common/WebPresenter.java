/*
 * Turns WebActivity's requests into calls on UserRepository and PictureRepository, and reports
 * results back through the view's methods. Most methods pass a NetCallback whose onSuccess
 * forwards to the view only when the code is 200 and data is present, and otherwise routes to the
 * same callback's onError. Image compression and saving to the album run as RxJava chains that
 * work on the io scheduler and deliver on the main thread. Those subscriptions are kept in
 * disposables, which dispose() cancels. Callbacks check getView() for null before touching the
 * view.
 */
package com.t3.adriver.module.web.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.t3.adriver.common.Application;
import com.t3.adriver.module.agreement.PDFActivity;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.entity.FileInfoEntity;
import com.t3.lib.data.entity.ImageEntity;
import com.t3.lib.data.h5.H5Repository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.UriUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import javax.inject.Inject;

import top.zibin.luban.Luban;

public class WebPresenter extends BasePresenter<WebActivity> implements WebContract.Presenter {
    /**
     * Used by most requests and also handed to ExceptionUtil.handleException so error handling can
     * reach the user data.
     */
    final UserRepository userRepository;
    private final AMapManager aMapManager;
    private final PictureRepository pictureRepository;
    private final H5Repository h5Repository;
    /**
     * Holds the subscriptions made by getToken and saveImageToLibrary. In RxJava, once a
     * CompositeDisposable is disposed, any later add disposes the new subscription at once, so
     * calls made after dispose() do nothing.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    public String url = "";

    /**
     * Invoked by WebPresenter_Factory with the arguments in this order; super(activity) hands the
     * activity to BasePresenter as the view.
     */
    @Inject
    public WebPresenter(WebActivity activity, H5Repository h5Repository,
        UserRepository userRepository,
        AMapManager aMapManager, PictureRepository pictureRepository) {
        super(activity);
        this.h5Repository = h5Repository;
        this.userRepository = userRepository;
        this.aMapManager = aMapManager;
        this.pictureRepository = pictureRepository;
    }

    /**
     * The isDisposed check turns a second call into a no-op.
     */
    public void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Sends a logout request carrying the driver's uuid and last known position, showing loading
     * until the request completes.
     */
    @Override
    public void detach() {
        AMapLocation lastLocation = aMapManager.getLastLocation();
        LatLng latLng;
        // With no location fix yet, the request goes out with coordinates 0, 0.
        if (lastLocation != null) {
            latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            latLng = new LatLng(0, 0);
        }
        DriverEntity driverEntity = userRepository.getDriverEntity();
        // With no stored driver, the uuid is sent as an empty string.
        String uuid = driverEntity != null ? driverEntity.uuid : "";
        // Longitude is passed before latitude here.
        userRepository.logout(uuid, latLng.longitude, latLng.latitude, getTag(),
            new NetCallback<Object>() {
                @Override
                public void onStart(String tag) {
                    super.onStart(tag);
                    if (getView() != null) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSuccess(String tag, int code, @Nullable Object data,
                    String msg) {
                    // A non-200 code, or a response with no view attached, is routed to onError
                    // and handled by ExceptionUtil.
                    if (getView() != null && code == 200) {
                        getView().logoutSuccess(msg);
                    } else {
                        onError(tag, code, msg);
                    }
                }

                @Override
                public void onError(String tag, int code, @Nullable String message) {
                    ExceptionUtil.handleException(new RequestErrorException(code, message),
                        userRepository, getView());
                }

                @Override
                public void onComplete(String tag) {
                    super.onComplete(tag);
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }
            });
    }

    /**
     * Fetches a token and hands it to the view together with the caller's tag. The outer tag is
     * captured by the callbacks, while methodTag is the request tag from getTag(). A failure is
     * shown through addImageFailed.
     */
    @Override
    public void logout(String tag) {
        userRepository.getToken(getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String methodTag, int code, @Nullable String data, String msg) {
                if (getView() != null) {
                    if (data != null && code == 200) {
                        getView().onTokenSuccess(data, tag);
                    } else {
                        onError(methodTag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String methodTag, int code, @Nullable String message) {
                if (getView() != null) {
                    getView().addImageFailed(message);
                }
            }
        });
    }

    /**
     * Same shape as logout, but it uses getResourceToken. A failure calls onTokenFailed with the
     * caller's tag, so the view knows which request got no token.
     */
    @Override
    public void cancelUpload(String tag) {
        userRepository.getResourceToken(getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String methodTag, int code, @Nullable String data, String msg) {
                if (getView() != null) {
                    if (data != null && code == 200) {
                        getView().onTokenSuccess(data, tag);
                    } else {
                        onError(methodTag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String methodTag, int code, @Nullable String message) {
                if (getView() != null) {
                    getView().onTokenFailed(tag);
                }
            }
        });
    }

    /**
     * Uploads the file unchanged under key to the private image endpoint; success goes to
     * onImageUploadSuccess.
     */
    @Override
    public void compressImage(File file, String key) {
        String uploadUrl = AppConfig.HOST_IMAGE + "file/upload/image/private";
        pictureRepository.upLoadDriverImage(file, key, uploadUrl, getTag(),
            new NetCallback<DriverInfoPicUploadEntity>() {
                @Override
                public void onSuccess(String tag, int code, @Nullable DriverInfoPicUploadEntity data,
                    String msg) {
                    if (getView() != null) {
                        if (data != null && code == 200) {
                            getView().onImageUploadSuccess(data);
                        } else {
                            onError(tag, code, msg);
                        }
                    }
                }

                @Override
                public void onError(String tag, int code, @Nullable String message) {
                    if (getView() != null) {
                        getView().addImageFailed(message);
                    }
                }
            });
    }

    /**
     * Uploads only the first Uri per call. On success, that Uri is removed and the returned entity
     * is appended. For example, with 3 Uris and no entities, the view receives 2 Uris and 1
     * entity. uris must be non-empty and mutable, because get(0) and remove(0) act on it directly.
     */
    @Override
    public void uploadMultipleImage(List<Uri> uris, String uploadType,
        List<DriverInfoPicUploadEntity> entities) {
        String uploadUrl = AppConfig.HOST_IMAGE + "file/upload/image/private";
        // The Uri is resolved to a file path, because the upload takes a File.
        String uploadPath = UriUtil.getPath(getView(), uris.get(0));
        pictureRepository.upLoadDriverImage(new File(uploadPath), uploadType, uploadUrl,
            getTag(), new NetCallback<DriverInfoPicUploadEntity>() {
                @Override
                public void onSuccess(String tag, int code, @Nullable DriverInfoPicUploadEntity data,
                    String msg) {
                    if (getView() != null) {
                        if (data != null && code == 200) {
                            uris.remove(0);
                            entities.add(data);
                            getView().uploadMultipleImageSuccess(uris, uploadType, entities);
                        } else {
                            onError(tag, code, msg);
                        }
                    }
                }

                @Override
                public void onError(String tag, int code, @Nullable String message) {
                    if (getView() != null) {
                        getView().addImageFailed(message);
                    }
                }
            });
    }

    /**
     * Unlike compressImage and uploadMultipleImage, this targets the public upload endpoint and
     * reports through addImageSuccess.
     */
    @Override
    public void addImage(String path, String key) {
        String uploadUrl = AppConfig.HOST_IMAGE + "file/upload/public";
        pictureRepository.upLoadDriverImage(new File(path), key, uploadUrl, getTag(),
            new NetCallback<DriverInfoPicUploadEntity>() {
                @Override
                public void onSuccess(String tag, int code, @Nullable DriverInfoPicUploadEntity data,
                    String msg) {
                    if (getView() != null) {
                        if (data != null && code == 200) {
                            getView().addImageSuccess(data);
                        } else {
                            onError(tag, code, msg);
                        }
                    }
                }

                @Override
                public void onError(String tag, int code, @Nullable String message) {
                    if (getView() != null) {
                        getView().addImageFailed(message);
                    }
                }
            });
    }

    /**
     * Failures, including a missing view or empty data, end in a toast of the server message when
     * a view is attached.
     */
    @Override
    public void confirmAgreement() {
        userRepository.signAgreement(getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String msg) {
                if (getView() != null && data != null && code == 200) {
                    getView().signAgreementSuccess();
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() != null) {
                    ToastUtil.getInstance().show(message);
                }
            }
        });
    }

    /**
     * Looks up the file's info first. On success, data.token is passed to signAgreement as its
     * url, fileId as its title, and fileType as its type.
     */
    @Override
    public void submitSignature(String fileId, String fileType) {
        userRepository.getInternalImgUrl(fileId, getTag(), new NetCallback<FileInfoEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable FileInfoEntity data, String msg) {
                if (getView() != null && code == 200 && !EmptyUtil.isObjectEmpty(
                    data)) {
                    signAgreement(data.token, fileId, fileType);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
            }
        });
    }

    /**
     * Downloads a file and opens PDFActivity with the result, which the view gets back under
     * REQUEST_PDF. The dialog loading shown in onStart is dismissed in both onError and
     * onComplete.
     */
    @Override
    public void signAgreement(String url, String tittle, String type) {
        pictureRepository.downloadFile(url, tittle, getTag(), new NetCallback<String>() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    ToastUtil.getInstance().show("开始下载PDF");
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable String data,
                String msg) {
                if (getView() != null) {
                    // The downloaded result goes in as "key_data" and type as "title"; REQUEST_PDF is the
                    // request code the view receives back in onActivityResult.
                    Intent intent = new Intent(getView().getContext(), PDFActivity.class);
                    intent.putExtra("key_data", data);
                    intent.putExtra("title", type);
                    getView().startActivityForResult(intent, WebActivity.REQUEST_PDF);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() != null) {
                    getView().dismissDialogLoading();
                    ExceptionUtil.handleException(new RequestErrorException(code, message),
                        userRepository, getView());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }
        });
    }

    @Override
    public void uploadImage(ImageEntity imageEntity, boolean isConfirm) {
        // Downloads from imageEntity.url without a tag. The downloaded result is stored in
        // imageEntity.data before PDFActivity.startForResult receives the entity with isConfirm.
        // onSuccess checks neither code nor data.
        pictureRepository.downLoadPdfByUrl(imageEntity.url, new NetCallback<String>() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable String data,
                String msg) {
                if (getView() != null) {
                    imageEntity.data = data;
                    PDFActivity.startForResult(getView(), imageEntity, isConfirm);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() != null) {
                    getView().dismissDialogLoading();
                    ExceptionUtil.handleException(new RequestErrorException(code, message),
                        userRepository, getView());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }
        });
    }

    /**
     * Sends the image with its size and a literal "backOrFont" parameter to checkDriverImage.
     */
    @Override
    public void cropImage(String imageUrl, int imageWidth, int imageHeight, int backOrFont) {
        userRepository.checkDriverImage(imageUrl, imageWidth, imageHeight, "backOrFont", backOrFont,
            getTag(), new NetCallback<DriverInfoPicUploadEntity>() {
                @Override
                public void onSuccess(String tag, int code, @Nullable DriverInfoPicUploadEntity data,
                    String msg) {
                    if (getView() != null) {
                        if (data != null && code == 200) {
                            // The server's entity does not carry this value, so it is copied in
                            // and the view gets it back with the result.
                            data.backOrFont = backOrFont;
                            getView().addImageSuccess(data);
                        } else {
                            onError(tag, code, msg);
                        }
                    }
                }

                @Override
                public void onError(String tag, int code, @Nullable String message) {
                    if (getView() != null) {
                        getView().addImageFailed(message);
                    }
                }
            });
    }

    // Compresses the image off the main thread and hands the result back to the view.
    @Override
    public void getToken(String key, String filePath) {
        // Observable.just emits on the subscribing thread, so the first observeOn is what moves
        // compressImage onto the io scheduler. The second brings the result back to the main
        // thread for the view.
        disposables.add(Observable.just(filePath)
            .observeOn(Schedulers.io())
            .map(this::compressImage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (compressedPath) -> onCompressSuccess2(key, compressedPath),
                this::onCompressError));
    }

    /**
     * Returns the absolute path of the compressed file. An IOException is logged and rethrown, so
     * the view is told through onCompressError.
     */
    private String compressImage(String path) throws Exception {
        try {
            // ignoreBy(200) tells Luban to leave files under 200 KB uncompressed. get(path)
            // compresses synchronously, which is why this must run off the main thread.
            return Luban.with(Application.getApplication())
                .ignoreBy(200)
                .load(path)
                .get(path).getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Runs on the main thread, after compression has succeeded.
     */
    private void onCompressSuccess2(String key, String compressedPath) throws Exception {
        getView().onCompressSuccess(key, compressedPath);
    }

    /**
     * Any error in the chain, including a rethrown IOException, ends here.
     */
    private void onCompressError(Throwable throwable) throws Exception {
        getView().onCompressFail();
    }

    /** Saves the picture at url in the phone's album (DCIM), as the share page saves its poster. */
    @Override
    public void saveImageToLibrary(String url) {
        // fromCallable defers the download until subscription, and subscribeOn moves that work to
        // the io scheduler. A failure anywhere reports false instead of crashing the stream.
        disposables.add(Observable.fromCallable(() -> saveImage(url))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(file -> onImageSaved(true), e -> onImageSaved(false)));
    }

    /**
     * Writes into the DCIM folder of external storage, named by the current millisecond count with
     * a .jpg suffix.
     */
    private File saveImage(String url) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        // The result of mkdirs is not checked. If the folder cannot be made, FileOutputStream
        // throws and the caller reports false.
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams even when reading or writing throws.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // Asks the media scanner to index the new file so it shows up in the gallery.
        Application.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }

    /**
     * Guarded, because the save may finish after the view is gone.
     */
    private void onImageSaved(boolean saved) {
        if (getView() != null) {
            getView().onImageSaved(saved);
        }
    }

    /**
     * The answer comes straight from userRepository.isLogin().
     */
    @Override
    public boolean isAgreementSigned() {
        return userRepository.isLogin();
    }
}
