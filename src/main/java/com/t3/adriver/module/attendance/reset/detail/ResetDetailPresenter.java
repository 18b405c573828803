/*
 * Loads and cancels a rest request for the detail fragment through UserRepository. Each method
 * passes an id, the presenter tag and a NetCallback. onStart and onComplete show and hide the
 * view's loading dialog, and onSuccess forwards accepted results to the fragment. onError passes
 * failures to ExceptionUtil together with the repository and the host activity. Every callback
 * first checks that the view is still present, so a result arriving after the view is gone is
 * dropped.
 */
package com.t3.adriver.module.attendance.reset.detail;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.RestDetailEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ResetDetailPresenter extends BasePresenter<ResetDetailFragment>
        implements ResetDetailContract.Presenter {

    /**
     * Used for both network calls, and also passed to ExceptionUtil when a request fails.
     */
    UserRepository userRepository;

    @Inject
    public ResetDetailPresenter(@NotNull ResetDetailFragment view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    @Override
    public void queryDetail(String uuid) {
        userRepository.queryResetDetail(uuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String taskId, int code, @Nullable Object o, String msg) {
                // A null payload gets through the cast and is handled by the check below.
                RestDetailEntity detail = (RestDetailEntity) o;
                if (getView() != null) {
                    // Both conditions must hold, or the reply counts as a failure. For example,
                    // code 200 with a null payload reaches onError with code 200 and the server
                    // message.
                    if (detail != null && code == 200) {
                        getView().showDetail(detail);
                    } else {
                        // Calls this callback's own onError, so rejected replies share the same
                        // error handling.
                        onError(taskId, code, msg);
                    }
                }
            }

            @Override
            public void onStart(String taskId) {
                // The base onStart runs whether or not the view is present; only the loading
                // dialog depends on the view.
                super.onStart(taskId);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onError(String taskId, int code, @Nullable String msg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(
                            new RequestErrorException(code, msg),
                            userRepository,
                            getView().getActivity());
                }
            }

            @Override
            public void onComplete(String taskId) {
                super.onComplete(taskId);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }
        });
    }

    @Override
    public void cancelApply(String id) {
        userRepository.cancelResetApply(id, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String taskId, int code, @Nullable Object o, String msg) {
                if (getView() != null) {
                    // Unlike queryDetail, success here needs only code 200; the payload is
                    // ignored.
                    if (code == 200) {
                        getView().showSubmitSuccess();
                    } else {
                        onError(taskId, code, msg);
                    }
                }
            }

            @Override
            public void onStart(String taskId) {
                super.onStart(taskId);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onComplete(String taskId) {
                super.onComplete(taskId);
                if (getView() != null) {
                    getView().dismissDialogLoading();
                }
            }

            @Override
            public void onError(String taskId, int code, @Nullable String msg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(
                            new RequestErrorException(code, msg),
                            userRepository,
                            getView().getActivity());
                }
            }
        });
    }
}
