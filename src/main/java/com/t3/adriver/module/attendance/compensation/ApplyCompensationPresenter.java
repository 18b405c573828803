/*
 * Backs the time compensation form: it loads the compensation types, fetches a resource token for
 * a file, compresses pictures off the main thread, uploads a file with a token, and submits the
 * application. Every network callback first checks getView(), because replies can arrive after the
 * fragment is gone, and reports back through a view method. An upload in submitCompensation needs
 * a token of the kind loadSecondaryTypes obtains. Only the compression work in selectType is held
 * in the shared CompositeDisposable; dispose() cancels it, while the network callbacks rely on
 * their view checks alone.
 */
package com.t3.adriver.module.attendance.compensation;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.entity.CompensationTypeEntity;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import top.zibin.luban.Luban;

/**
 * 时间补偿申请：补偿类型、图片压缩与上传（先取资源token）、视频上传、提交
 */
public class ApplyCompensationPresenter extends BasePresenter<ApplyCompensationFragment> implements ApplyCompensationContact.presenter {

    private final UserRepository userRepository;
    private final PictureRepository pictureRepository;
    /**
     * Holds the compression subscriptions from selectType; once disposed, RxJava's
     * CompositeDisposable also disposes anything added afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public ApplyCompensationPresenter(ApplyCompensationFragment fragment, UserRepository userRepository, PictureRepository pictureRepository) {
        super(fragment);
        this.userRepository = userRepository;
        this.pictureRepository = pictureRepository;
    }

    /**
     * The server time in milliseconds when the repository holds one, else the device clock.
     */
    public long getServerTime() {
        String sysTime = userRepository.getSysTime();
        // Null and empty both count as missing; a non-numeric value makes Long.parseLong throw
        // NumberFormatException, while for example "12345" returns 12345.
        if (android.text.TextUtils.isEmpty(sysTime)) {
            return System.currentTimeMillis();
        }
        return Long.parseLong(sysTime);
    }

    public void dispose() {
        // Call this when the view is torn down so that a pending compression never delivers its
        // result.
        disposables.dispose();
    }

    @Override
    public void loadCompensationTypes() {
        userRepository.queryCompensationType(getTag(), new NetCallback<List<CompensationTypeEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable List<CompensationTypeEntity> data, String message) {
                if (getView() == null) return;
                // A 200 with null data is handled as a failure and goes to onError, which toasts
                // the server message.
                if (data != null && code == 200) {
                    getView().showCompensationTypes(data);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                getView().showToast(message);
            }
        });
    }

    /**
     * Fetches the resource token for the file at path; the view gets (token, path) back through
     * showVideo, or the path through showDialog when no token came.
     */
    @Override
    public void loadSecondaryTypes(String path) {
        userRepository.getResourceToken(getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String message) {
                if (getView() == null) return;
                // A failed request, or a 200 without a token, sends the captured path to
                // showDialog instead of showVideo.
                if (data != null && code == 200) {
                    getView().showVideo(data, path);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                getView().showDialog(path);
            }
        });
    }

    /**
     * Uploads the file at filePath with the token; the slot index comes back with the result.
     */
    @Override
    public void submitCompensation(String filePath, int index, String token) {
        String url = AppConfig.HOST_IMAGE + "file/upload/public";
        // The callbacks capture index, so the view can put the result in the slot it came from:
        // success passes the server uuid with LOAD_SUCCESS, and failure passes the same index to
        // showInputCount.
        pictureRepository.upLoadDriverImage(new File(filePath), token, url, getTag(), new NetCallback<DriverInfoPicUploadEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable DriverInfoPicUploadEntity data, String msg) {
                if (getView() == null) return;
                if (data != null && code == 200) {
                    getView().addPicture(filePath, data.uuid, index, PictureEntity.Statu.LOAD_SUCCESS);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() == null) return;
                getView().showInputCount(index);
            }
        });
    }

    @Override
    public void submitApplication(String compensationTypeUuid, String startTime, String endTime, String remark, List<String> imgs, List<String> videos) {
        userRepository.applyForTimeCompensation(compensationTypeUuid, startTime, endTime, remark, imgs, videos, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String message) {
                if (getView() == null) return;
                // Only the code decides the outcome here and data is ignored: on 200 the server
                // message goes to showError, and any other code goes through onError to showToast.
                if (code == 200) {
                    getView().showError(message);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                getView().showToast(message);
            }
        });
    }

    /**
     * Compresses the picture at path off the main thread; the view gets (compressed path, token)
     * back through showTypeName, or the path through showSubmitResult when compression failed.
     */
    @Override
    public void selectType(String token, String path) {
        // getView() is read without a null check, so this must be called while the view is
        // attached; the lambdas capture only the application context.
        android.content.Context context = getView().getContext().getApplicationContext();
        // observeOn(io) moves the Luban compression onto a background thread, and ignoreBy(200)
        // sets the size threshold below which Luban leaves a file as it is; results come back on
        // the main thread.
        disposables.add(Observable.just(path)
                .observeOn(Schedulers.io())
                .map(p -> Luban.with(context).ignoreBy(200).load(p).get(p).getAbsolutePath())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressed -> {
                    if (getView() != null) getView().showTypeName(compressed, token);
                }, throwable -> {
                    // Any compression error sends back the original path rather than a compressed
                    // one.
                    if (getView() != null) getView().showSubmitResult(path);
                }));
    }
}
