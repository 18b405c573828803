/*
 * Requests the driver's auth code from UserRepository and passes it to the activity. A null code
 * or a non-200 response takes the same error path as a failed request.
 */
package com.t3.adriver.module.authorize.video;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 取实名认证要朗读的码
 */
public class VerifiedVideoPresenter extends BasePresenter<VerifiedVideoActivity> {

    private final UserRepository userRepository;

    @Inject
    public VerifiedVideoPresenter(VerifiedVideoActivity view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    public void loadAuthCode() {
        userRepository.getDriverAuthCode(getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String message) {
                // If the activity is gone when the response arrives, the result is dropped.
                if (getView() == null) return;
                if (code == 200 && data != null) {
                    getView().showCode(data);
                } else {
                    // A 200 with a null code also counts as a failure and reaches showCodeError
                    // with the server message.
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() == null) return;
                getView().showCodeError(message);
            }
        });
    }
}
