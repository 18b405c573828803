/*
 * Presenter for a leave-cancellation detail screen: it loads one leave record and cancels it
 * through the user repository, then reports back to the fragment. Each request gets an anonymous
 * NetCallback. A success reaches the view only when the code is 200 and the payload is non-null;
 * any other success is sent to the same callback's onError. Load failures go to ExceptionUtil
 * along with the repository and the view's activity, while cancel failures show the message text.
 * Every callback checks getView() first, so a result that arrives after the view is gone is
 * dropped.
 */
package com.t3.adriver.module.attendance.detail.cancel;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.LeaveDetailEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CancelLeaveDetailPresenter extends BasePresenter<CancelLeaveDetailFragment> implements CancelLeaveDetailContact.Presenter {
    /**
     * Used by both requests, and also passed to ExceptionUtil when loading the detail fails.
     */
    final UserRepository userRepository;
    @Inject
    public CancelLeaveDetailPresenter(@NotNull CancelLeaveDetailFragment view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    @Override
    public void loadDetail(String cancelLeaveUuid) {
        userRepository.queryLeaveDetail(cancelLeaveUuid, getTag(), new NetCallback() {

            @Override
            public void onSuccess(String tag, int code, @Nullable Object v, String msg) {
                // The payload is cast straight to LeaveDetailEntity; a null payload passes the
                // cast and is handled below.
                handleDetailResult(tag, code, (LeaveDetailEntity) v, msg);
            }

            public void handleDetailResult(String tag, int code, @Nullable LeaveDetailEntity v, String msg) {
                if (getView() != null) {
                    // A null entity counts as a failure even with code 200; for example (200,
                    // null) goes to onError(tag, 200, msg).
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
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void cancelLeave(String cancelLeaveUuid) {
        userRepository.cancelForLevel(cancelLeaveUuid, getTag(), new NetCallback() {

            @Override
            public void onSuccess(String tag, int code, @Nullable Object v, String msg) {
                // Only whether the payload is null matters below; its string content is never
                // read.
                handleCancelResult(tag, code, (String) v, msg);
            }

            public void handleCancelResult(String tag, int code, @Nullable String v, String msg) {
                if (getView() != null) {
                    // A cancel succeeds only when the payload is non-null and the code is 200;
                    // otherwise the server message is shown.
                    if (v != null && code == 200) {
                        getView().onCancelDone();
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().showMessage(msg);
                }
            }
        });
    }
}
