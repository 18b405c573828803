/*
 * Runs the three network calls for the detail screen through UserRepository and turns each result
 * into one view callback. Every call passes getTag() and an anonymous NetCallback. A success with
 * code 200 goes to the matching view method, and any other code is routed to that callback's own
 * onError, so a failing response and a failed request end the same way. Every view call sits
 * behind a getView() null check, and only the detail query shows and hides the loading dialog.
 */
package com.t3.adriver.module.maintenance.detail;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.MaintenanceDetailEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * The view type is the concrete fragment rather than Contact.View, so showDialogLoading and dismissDialogLoading,
 * which the contract does not declare, can be reached.
 */
public class MaintenanceDetailPresenter extends BasePresenter<MaintenanceDetailFragment> implements MaintenanceDetailContact.Presenter {
    private final UserRepository userRepository;

    @Inject
    public MaintenanceDetailPresenter(@NotNull MaintenanceDetailFragment view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }


    @Override
    public void queryDetail(String uuid) {
        userRepository.queryMaintenaceDetail(uuid, getTag(), new NetCallback() {

            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String message) {
                // The cast expects the repository to deliver a MaintenanceDetailEntity for this
                // request; any other type throws ClassCastException here.
                handleDetail(tag, code, (MaintenanceDetailEntity) response, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            public void handleDetail(String tag, int code, @Nullable MaintenanceDetailEntity response, String message) {
                // For example, code 200 with a null entity still counts as a failure and closes
                // the screen through onError with the server message.
                if (getView() != null && code == 200 && response != null) {
                    getView().showDetail(response);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errorMsg) {
                if (getView() != null) {
                    // This finishes the activity, so a failed detail query never leaves a
                    // half-filled screen. dismissDialogLoading still runs afterwards.
                    getView().showFinishMessage(errorMsg);
                    getView().dismissDialogLoading();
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
    public void confirmIn(String uuid) {
        userRepository.maintenanceConfirmIn(uuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String message) {
                // The string body is not used; only the code and the message matter.
                handleConfirmIn(tag, code, (String) response, message);
            }

            public void handleConfirmIn(String tag, int code, @Nullable String response, String message) {
                // Unlike the detail query, code 200 is enough here, and the server message becomes
                // the dialog text.
                if (getView() != null && code == 200) {
                    getView().showDialog(message);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errorMsg) {
                if (getView() != null) {
                    // The fragment enables its button again and shows the message as a toast.
                    getView().showConfirmError(errorMsg);
                }
            }
        });
    }

    @Override
    public void confirmLeave(String uuid) {
        userRepository.maintenanceConfirmLeave(uuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object response, String message) {
                handleConfirmLeave(tag, code, (String) response, message);
            }

            public void handleConfirmLeave(String tag, int code, @Nullable String response, String message) {
                // Same shape as confirmIn, but success shows the leave dialog, and closing that
                // dialog starts a fresh detail query.
                if (getView() != null && code == 200) {
                    getView().showLeaveDialog(message);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String errorMsg) {
                if (getView() != null) {
                    getView().showLeaveError(errorMsg);
                }
            }
        });
    }
}
