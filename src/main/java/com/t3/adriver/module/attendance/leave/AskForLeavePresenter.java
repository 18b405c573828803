/*
 * Presenter for the leave-request screen. It forwards leave, supplement and offset submissions and
 * the type lookups to UserRepository, uploads pictures through PictureRepository, and compresses
 * images with Luban on an RxJava io thread. Every network callback first drops the reply if the
 * view is gone. Most callbacks route a non-200 success into their own onError, so both failure
 * paths render the same way. Only the compression pipeline is tracked in the shared
 * CompositeDisposable, which dispose() tears down.
 */
package com.t3.adriver.module.attendance.leave;

import com.t3.adriver.common.Application;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.entity.LeaveTypeEntity;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.data.entity.SupplementLeaveTypeEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import top.zibin.luban.Luban;

/**
 * 发起申请presenter
 */

public class AskForLeavePresenter extends BasePresenter<AskForLeaveFragment> implements AskForLeaveContact.Presenter {


    private final UserRepository userRepository;
    /**
     * Used only by submitOffset for picture uploads.
     */
    private PictureRepository pictureRepository;
    /**
     * Holds only the subscriptions that uploadPicture creates. Once it is disposed, RxJava
     * disposes anything added later at once, so a later uploadPicture delivers no result.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    //region LifeCycle

    @Inject
    public AskForLeavePresenter(AskForLeaveFragment fragment, UserRepository userRepository, PictureRepository pictureRepository) {
        // The fragment goes to BasePresenter, and the callbacks below reach it through getView(),
        // which they treat as possibly null.
        super(fragment);
        this.userRepository = userRepository;
        this.pictureRepository = pictureRepository;
    }

    /**
     * Stops pending compressions only; network requests are not covered and rely on the getView()
     * checks instead.
     */
    public void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }


    //endregion

    //region Business

    @Override
    public void submitSupplement(int supplementLeaveTypeId, String supplementLeaveDate, String supplementLeaveStartTimeStr,
                                 int supplementLeaveTotalDays, List<String> affiliatedUuidLst, String remark, List<String> affiliatedUuIds) {

        // All arguments pass through unchanged to applyForLeave together with this presenter's
        // tag; nothing is validated here.
        userRepository.applyForLeave(supplementLeaveTypeId, supplementLeaveDate, supplementLeaveStartTimeStr,
                supplementLeaveTotalDays, affiliatedUuidLst, remark, affiliatedUuIds, this.getTag(), new NetCallback<String>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable String data, String message) {
                        // A reply that arrives after the view is gone is ignored; every callback
                        // below does the same.
                        if (getView() == null) return;
                        // Code 200 only calls showLoading; any other code reuses onError, so the
                        // server message is toasted.
                        if (code == 200) {
                            getView().showLoading();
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


    @Override
    public void submitOffsetWithImages(String leaveId, String remark, List<String> affiliatedImgUuIdLst) {

        userRepository.applyForOffsetLeave(leaveId, remark, affiliatedImgUuIdLst, this.getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String message) {
                if (getView() == null) return;
                // Code 200 calls dismissLoading; any other code, like onError, passes the message
                // to showSubmitSuccess.
                if (code == 200) {
                    getView().dismissLoading();
                } else {
                    getView().showSubmitSuccess(message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                getView().showSubmitSuccess(message);
            }
        });

    }

    @Override
    public void submitLeave(int leaveTypeId, String leaveZeroTimeStr, String leaveOutTimeStr, int leaveTotalDays, String remark, List<String> uuIds) {

        // The leave fields go to applyForSupplementLeave in the order received.
        userRepository.applyForSupplementLeave(leaveTypeId, leaveZeroTimeStr, leaveOutTimeStr, leaveTotalDays, remark, uuIds,
                this.getTag(), new NetCallback<String>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable String data, String message) {
                        if (getView() == null) return;
                        // Code 200 calls showEmpty; other codes and errors both show the message
                        // through showWarning.
                        if (code == 200) {
                            getView().showEmpty();
                        } else {
                            getView().showWarning(message);
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                       if (getView() == null) return;
                       getView().showWarning(msg);
                    }
                });
    }

    @Override
    public void loadLeaveTypes() {
        userRepository.queryLeaveType(this.getTag(), new NetCallback<List<LeaveTypeEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable List<LeaveTypeEntity> data, String message) {
                if(getView() == null) return;
                // A 200 hands data to the view as is, so the view must accept a null list, whereas
                // loadSupplementTypes requires non-null data.
                if(code == 200) {
                    getView().showLeaveTypes(data);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if(getView() == null) return;
                // Any failure, including a non-200 reply, closes the view.
                getView().finishView();
            }
        });
    }

    @Override
    public void loadSupplementTypes() {
        userRepository.querySupplementLeaveType(this.getTag(), new NetCallback<List<SupplementLeaveTypeEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable List<SupplementLeaveTypeEntity> data, String message) {
                if(getView() == null) return;
                // A 200 with a null body counts as failure and also finishes the view.
                if(data != null && code == 200) {
                    getView().showSupplementTypes(data);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if(getView() == null) return;
                getView().finishView();
            }
        });
    }


    // 压缩图片后把结果交给界面
    @Override
    public void uploadPicture(String options, String tag) {
        // Emits the path, compresses it on the io scheduler, then delivers the new path or the
        // error on the main thread. The tag argument serves as both the image path and the error
        // message; options is only echoed back to the view.
        disposables.add(
                Observable.just(tag)
                        .observeOn(Schedulers.io())
                        .map(s -> compressFile(tag, s))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(filePath -> onImageCompressed(options, filePath)
                                , throwable -> onCompressError(tag, throwable))
        );
    }

    /**
     * Returns the absolute path of the compressed file. An IOException is rethrown, so
     * onCompressError reports it for options on the main thread.
     */
    private String compressFile(String options, String tag) throws Exception {
        try {
            // ignoreBy(200) sets Luban's size threshold below which the image is not compressed.
            // get(path) runs synchronously, which is why this step sits on the io scheduler.
            File file = Luban.with(Application.getApplication()).ignoreBy(200)
                    .load(tag)
                    .get(tag);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Rethrowing makes map signal an error, so the subscriber's error branch runs instead
            // of onImageCompressed.
            throw e;
        }
    }


    /**
     * Runs on the main thread and passes the compressed path first and options second, the reverse
     * of this method's parameter order.
     */
    private void onImageCompressed(String options, String filePath) throws Exception {
        getView().showUploadResult(filePath, options);
    }

    /**
     * The text shown is the first argument, which uploadPicture fills with the original image
     * path.
     */
    private void onCompressError(String options, Throwable throwable) throws Exception {
        getView().showMessage(options);
    }

    @Override
    public void submitOffset(String filePath, int position, String uploadType) {
        // Built on every call; HOST_IMAGE must end with a separator, because the suffix has none.
        String url = AppConfig.HOST_IMAGE + "file/upload/public";
        // position is echoed back unchanged in both outcomes.
        pictureRepository.upLoadDriverImage(new File(filePath), uploadType, url, this.getTag(), new NetCallback<DriverInfoPicUploadEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable DriverInfoPicUploadEntity data, String msg) {
                if (getView() == null) return;
                // Success needs both a 200 and a body, and then reports the server uuid, the local
                // path and the position with LOAD_SUCCESS.
                if (data != null && code == 200) {
                    getView().showPictureStatus(data.uuid, filePath, position, PictureEntity.Statu.LOAD_SUCCESS);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() == null) return;
                getView().showLeaveTypeSelected(position);
            }
        });
    }


    @Override
    public void cancelLeave(String uuid) {
        // Fetches a resource token; uuid is captured by the callbacks and handed to the view
        // alongside the token, or alone through showError on failure.
        userRepository.getResourceToken(this.getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String message) {
                if (getView() == null) return;
                if (data != null && code == 200) {
                    getView().showDetail(data, uuid);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                getView().showError(uuid);
            }
        });
    }
    //endregion
}
