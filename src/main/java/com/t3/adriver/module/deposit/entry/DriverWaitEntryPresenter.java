/*
 * Asks the server whether the stored driver has entered, using the user id and mobile from
 * UserRepository.getUserInfo. It then tells the activity to move on, keep waiting or show an
 * error.
 */
package com.t3.adriver.module.deposit.entry;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.PayDepositResult;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 查询司机是否已入职
 */
public class DriverWaitEntryPresenter extends BasePresenter<DriverWaitEntryActivity> {

    private final UserRepository userRepository;

    @Inject
    public DriverWaitEntryPresenter(DriverWaitEntryActivity view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    /**
     * Without a stored driver nothing is asked.
     */
    public void checkEntry() {
        DriverEntity userInfo = userRepository.getUserInfo();
        if (userInfo == null) {
            return;
        }
        userRepository.checkIsEntry(userInfo.userId, userInfo.mobile, getTag(), new NetCallback<PayDepositResult>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PayDepositResult result, String message) {
                // If the activity is gone when the response arrives, the result is dropped.
                if (getView() == null) return;
                if (result != null && code == 200) {
                    // A true status restarts the app at the launch screen through showEntered;
                    // false keeps the waiting text.
                    if (result.status) {
                        getView().showEntered();
                    } else {
                        getView().showWaiting();
                    }
                } else {
                    // A null result or a non-200 code shows the server message as a toast, the
                    // same as a failed request.
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                getView().showError(message);
            }
        });
    }
}
