/*
 * Runs the driver card screen's work. It shrinks a chosen image off the main thread, uploads a
 * file to the image host, fetches a token, reports the card number with three photo URL lists, and
 * loads the stored card info. Each network result arrives through a NetCallback and must pass a
 * code-200 check before a View method is called. Only the compression stream is kept in
 * disposables, which onDestroy disposes; the network callbacks instead guard most view calls with
 * a null check.
 */
package com.t3.adriver.module.healthy;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.Nullable;

import com.t3.adriver.common.Application;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.data.entity.PicUploadEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

import top.zibin.luban.Luban;

public class VehcleHealthyPresenter extends BasePresenter<VehcleHealthyActivity> implements VehcleHealthyContract.Presenter {

    private UserRepository userRepository;
    private PictureRepository pictureRepository;
    /**
     * Holds only the subscription made by compressImage, so disposing it in onDestroy stops a
     * pending compression from reaching the view.
     */
    private CompositeDisposable disposables;

    @Inject
    public VehcleHealthyPresenter(VehcleHealthyActivity activity,
                               UserRepository userRepository,
                               PictureRepository pictureRepository) {
        super(activity);

        disposables = new CompositeDisposable();

        this.userRepository = userRepository;
        this.pictureRepository = pictureRepository;
    }

    @Override
    public void compressImage(String imgUrl) {
        // just emits on the caller's thread. The first observeOn moves compress onto the io pool,
        // and the second brings the result back to the main thread, where the view may be touched.
        // Any error thrown in the stream, including one from compress, ends in handleError.
        disposables.add(Observable
                .just(imgUrl)
                .observeOn(Schedulers.io())
                .map(url -> compress(url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((compressUrl) -> onCompressed(compressUrl), (Throwable throwable) -> handleError(throwable))
        );
    }

    private String compress(String url) throws Exception {
        // Luban with ignoreBy(200) leaves files under 200 KB as they are, and the path of the
        // resulting file is returned. On IOException the trace is printed, showCompressError is
        // posted to the main thread because this runs on an io thread, and null is returned.
        try {
            // 这里压缩使用了Luban
            return Luban.with(Application.getApplication())
                    .ignoreBy(200)
                    .load(url)
                    .get(url)
                    .getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (getView() != null) {
                getView().showCompressError();
            }
        });

        return null;
    }

    private void onCompressed(String compressUrl) throws Exception{
        getView().showCompressedImage(compressUrl);
    }

    /**
     * Every failure in the compression stream is shown through showUploadError, not
     * showCompressError.
     */
    private void handleError(Throwable throwable) throws Exception {
        getView().showUploadError();
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // Disposal comes after the base cleanup and drops any compression still in flight.
        disposables.dispose();
    }

    @Override
    public void uploadHealthyImage(File file, String type) {

        // The target is the image host from AppConfig with the public upload path appended. type
        // goes to the repository unchanged.
        String url = AppConfig.HOST_IMAGE + "file/upload/public";

        pictureRepository.upLoadHealthyImage(file, type, url, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                onUploadResult(tag, code, (PicUploadEntity) data, msg);
            }

            // Success needs a non-null entity and code 200, and then the view gets the entity's
            // uuid and publicUrl. Any other result goes through onError, so the view sees
            // showUploadError. Nothing is shown once the view is gone.
            public void onUploadResult(String tag, int code, @Nullable PicUploadEntity data, String msg) {
                if (getView() != null) {
                    if (data != null && code == 200) {
                        getView().showUploadedImage(data.uuid, data.publicUrl);
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().showUploadError();
                }
            }
        });
    }

    @Override
    public void loadToken(String type) {
        // The requested type is captured by the callback and echoed in showToken, so the view can
        // match the token to its request.
        userRepository.getToken(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                onTokenResult(tag, code, (String) data, msg);
            }

            public void onTokenResult(String tag, int code, @Nullable String data, String msg) {
                if (getView() != null) {
                    // A token counts only when it is non-null and comes with code 200. Otherwise
                    // the server message goes to showError.
                    if (data != null && code == 200) {
                        getView().showToken(data,type);
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }
        });
    }


    @Override
    public void reportDriverCardInfo(String cardNum, List<String> professionalCertificatePhoto, List<String> healthCertificatePhoto, List<String> identityPhotoUrl) {
        userRepository.reportDriverCardInfo(cardNum, professionalCertificatePhoto, healthCertificatePhoto, identityPhotoUrl, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                // Only code 200 counts as a successful report. data is not checked.
                onReportResult(tag, code, (String) data, msg);
            }

            // showDialogLoading and dismissDialogLoading are called on the activity type this
            // presenter is bound to, not on the contract's View.
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            public void onReportResult(String tag, int code, @Nullable String data,  String errorMsg) {
                if (getView() != null) {
                    // Non-200 results reuse onError, so on every failure path the loading dialog
                    // is dismissed and the message is toasted. On success the dialog is dismissed
                    // after showReportSuccess.
                    if (code != 200) {
                        onError(tag, code, errorMsg);
                        return;
                    }
                    getView().showReportSuccess();
                    getView().dismissDialogLoading();
                }
            }

            @Override
            public void onError(String tag,int errorCode, @Nullable String errorMsg) {
                if (getView() != null) {
                    getView().dismissDialogLoading();
                    ToastUtil.getInstance().show(errorMsg);
                }
            }
        });
    }

    @Override
    public void loadDriverCardInfo() {
        userRepository.getDriverCardInfo(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                onCardInfoResult(tag, code, (DriverHealthyInfoEntity) data, msg);
            }

            public void onCardInfoResult(String tag, int code, @Nullable DriverHealthyInfoEntity data, String msg) {
                // With code 200 the entity is passed on even if it is null. A non-200 code or a
                // failure reaches the empty onError, so the view gets no call.
                if (code == 200) {
                    getView().showDriverCardInfo(data);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {

            }
        });
    }
}
