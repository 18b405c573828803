/*
 * Presenter that loads a time-compensation detail and cancels that application by uuid through the
 * user repository, reporting to CompensationDetailFragment. A detail load counts as a success only
 * with code 200 and a non-null entity; failures go to ExceptionUtil with the repository and the
 * view's activity. A cancel counts as a success on code 200 alone, whatever the payload. Cancel
 * failures reach showCancelError with the server message, which also re-enables the fragment's
 * button. Each callback checks getView() first, so a result that arrives after the view is gone is
 * dropped.
 */
package com.t3.adriver.module.attendance.detail.compensation;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.TimeCompensationDetailEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CompensationPresenter extends BasePresenter<CompensationDetailFragment> implements CompensationContact.Presenter {
    /**
     * Shared by both requests and also passed to ExceptionUtil when loading fails.
     */
    final UserRepository userRepository;

    @Inject
    public CompensationPresenter(@NotNull CompensationDetailFragment fragment, UserRepository userRepository) {
        super(fragment);
        this.userRepository = userRepository;
    }

    @Override
    public void loadDetail(String uuid) {
        userRepository.queryTimeCompensationDetail(uuid, getTag(), new NetCallback() {

            @Override
            public void onSuccess(String tag, int code, @Nullable Object v, String msg) {
                // The payload is cast straight to the entity type; a null payload passes the cast
                // and is handled below.
                handleDetailResult(tag, code, (TimeCompensationDetailEntity) v, msg);
            }

            public void handleDetailResult(String tag, int code, @Nullable TimeCompensationDetailEntity v, String msg) {
                if (getView() != null) {
                    // A null entity counts as a failure even with code 200; for example (200,
                    // null) goes to onError.
                    if (v != null && code == 200) {
                        getView().showDetail(v);
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    // The code and message are wrapped in a RequestErrorException so ExceptionUtil
                    // handles them with the repository and the current activity.
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void cancelApply(String uuid) {
        userRepository.cancelForTimeCompensation(uuid, getTag(), new NetCallback() {

            @Override
            public void onSuccess(String tag, int code, @Nullable Object v, String msg) {
                handleCancelResult(tag, code, (String) v, msg);
            }

            public void handleCancelResult(String tag, int code, @Nullable String v, String msg) {
                if (getView() != null) {
                    // Only the code decides: (200, null) still counts as cancelled, while (500,
                    // "x") shows "x".
                    if (code == 200) {
                        getView().onCancelSuccess();
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    // The fragment re-enables its submit button here, so the user can try again.
                    getView().showCancelError(msg);
                }
            }
        });
    }
}
