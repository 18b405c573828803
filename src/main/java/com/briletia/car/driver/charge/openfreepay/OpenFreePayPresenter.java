/*
 * Drives a screen that opens, closes and checks an agreement for an int payType by calling four
 * UserRepository methods and routing each reply to the OpenFreePayActivity view. Each request
 * passes getTag() and an anonymous NetCallback whose onSuccess hands off to a local
 * handleResponse. Code 200 leads to a view method, and anything else falls through to that
 * callback's onError. Every view call is guarded by getView() != null, so a reply that arrives
 * after the view is gone shows nothing. In three of the four callbacks, onError wraps the failure
 * in RequestErrorException for ExceptionUtil.handleException.
 */
package com.briletia.car.driver.charge.openfreepay;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.SecretFreeStatusEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class OpenFreePayPresenter extends BasePresenter<OpenFreePayActivity> implements OpenFreePayContact.Presenter {
    /**
     * Shared by all four requests, and also passed to ExceptionUtil.handleException on failure.
     */
    final UserRepository userRepository;

    @Inject
    public OpenFreePayPresenter(@NotNull OpenFreePayActivity mView, UserRepository userRepository) {
        super(mView);
        this.userRepository = userRepository;
    }


    /**
     * Asks the repository for a string tied to payType and, on success, hands it to showPayUrl.
     * This callback dismisses the loading dialog only on failure, never on success.
     */
    @Override
    public void startContract(int payType) {
        userRepository.getSecretFreeString(payType, getTag(), new NetCallback<String>() {
            @Override
            public void onStart(@NotNull String uuid) {
                super.onStart(uuid);
            }


            @Override
            public void onSuccess(@android.support.annotation.NonNull String uuid, int code, @Nullable String data, @android.support.annotation.NonNull String msg) {
                handleResponse(uuid, code, data, msg);
            }

            void handleResponse(@android.support.annotation.NonNull String uuid, int code, @Nullable String data, @android.support.annotation.NonNull String msg) {

                // All three conditions must hold. A 200 reply with null data counts as a failure
                // and is reported through onError with the server's code and msg.
                if (getView() != null && data != null && code == 200) {
                    getView().showPayUrl(data);
                } else {
                    if (getView() != null) {
                        // On this path the dialog is dismissed here and again inside onError; both
                        // calls go to the same view method.
                        getView().dismissLoadingDialog();
                    }
                    onError(uuid, code, msg);
                }
            }

            // Reached either from the network layer or from handleResponse above. Nothing is
            // reported once the view has detached.
            @Override
            public void onError(@android.support.annotation.NonNull String uuid, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().dismissLoadingDialog();
                    RequestErrorException error = new RequestErrorException(code, msg);
                    ExceptionUtil.handleException(error, userRepository, getView());
                }
            }
        });
    }

    /**
     * Closes the agreement for payType. A 200 reply only triggers onPayResultCheck and ignores
     * data. Failures go to handleException without dismissing a loading dialog.
     */
    @Override
    public void cancelContract(int payType) {
        userRepository.closeSecretFree(payType, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(@android.support.annotation.NonNull String uuid, int code, @Nullable String data, @android.support.annotation.NonNull String msg) {
                handleResponse(uuid, code, data, msg);
            }

            void handleResponse(@android.support.annotation.NonNull String uuid, int code, @Nullable String data, @android.support.annotation.NonNull String msg) {
                if (getView() != null && code == 200) {
                    getView().onPayResultCheck();
                } else {
                    onError(uuid, code, msg);
                }
            }


            @Override
            public void onError(@android.support.annotation.NonNull String uuid, int code, @Nullable String msg) {
                if (getView() != null) {
                    RequestErrorException error = new RequestErrorException(code, msg);
                    ExceptionUtil.handleException(error, userRepository, getView());
                }

            }
        });
    }

    /**
     * Fetches the status entity without a pay type. On code 200 the entity, which may be null,
     * goes straight to showStatus.
     */
    @Override
    public void loadSecretFreeStatus() {

        userRepository.getSecretFreeStatus(getTag(), new NetCallback<SecretFreeStatusEntity>() {

            @Override
            public void onSuccess(@android.support.annotation.NonNull String uuid, int code, @Nullable SecretFreeStatusEntity data, @android.support.annotation.NonNull String msg) {
                handleResponse(uuid, code, data, msg);
            }

            void handleResponse(@android.support.annotation.NonNull String uuid, int code, @Nullable SecretFreeStatusEntity data, @android.support.annotation.NonNull String msg) {

                if (getView() != null && code == 200) {
                    getView().showStatus(data);
                } else {
                    if (getView() != null) {
                        getView().dismissLoadingDialog();
                    }
                    onError(uuid, code, msg);
                }
            }

            @Override
            public void onError(@android.support.annotation.NonNull String uuid, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().dismissDialogLoading();
                    RequestErrorException error = new RequestErrorException(code, msg);
                    ExceptionUtil.handleException(error, userRepository, getView());
                }
            }
        });

    }

    /**
     * Fetches the status for one payType and passes it to showSignResult on code 200. A non-200
     * reply is routed to onError, which has an empty body here, so this presenter shows nothing
     * for that case.
     */
    @Override
    public void queryContract(int payType) {

        userRepository.getSingleSecretFreeStatus(getTag(), payType, new NetCallback<SecretFreeStatusEntity>() {
            @Override
            public void onStart(@NotNull String uuid) {
                super.onStart(uuid);
            }

            @Override
            public void onSuccess(@android.support.annotation.NonNull String uuid, int code, @Nullable SecretFreeStatusEntity data, @android.support.annotation.NonNull String msg) {
                handleResponse(uuid, code, data, msg);
            }

            void handleResponse(@android.support.annotation.NonNull String uuid, int code, @Nullable SecretFreeStatusEntity data, @android.support.annotation.NonNull String msg) {

                if (getView() != null && code == 200) {
                    getView().showSignResult(data);
                } else {
                    onError(uuid, code, msg);
                }
            }

            @Override
            public void onError(@android.support.annotation.NonNull String uuid, int code, @Nullable String msg) {

            }

            @Override
            public void onComplete(@NotNull String uuid) {
                super.onComplete(uuid);
            }
        });
    }


}
