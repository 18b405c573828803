/*
 * Drives the fix-order detail screen by turning view requests into repository network calls and
 * routing each response back to the fragment. Every public method passes the order id and getTag()
 * to one repository call together with an anonymous NetCallback. In that callback, onSuccess
 * forwards to the view only when a view is attached and the code is 200. Otherwise it calls the
 * same callback's onError, so a failed request and a non-200 reply end in one error path. Only
 * loadDetail shows and hides a loading dialog; the other calls report results through view methods
 * specific to each action.
 */
package com.t3.adriver.module.maintenance.fix;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.FixDetailEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class FixDetailPresenter extends BasePresenter<FixDetailFragment> implements FixDetailContact.Presenter {

    /**
     * Source of every network call; it is supplied once through the constructor and never
     * replaced.
     */
    private final UserRepository repository;

    @Inject
    public FixDetailPresenter(@NotNull FixDetailFragment view, UserRepository repository) {
        super(view);
        this.repository = repository;
    }

    @Override
    public void loadDetail(String uuid) {
        repository.getOrderDetail(uuid, getTag(), new NetCallback<FixDetailEntity>() {

            @Override
            public void onSuccess(String tag, int code, @Nullable FixDetailEntity data, String msg) {
                // Needs non-null data as well as code 200 before showing the detail; a 200 reply
                // with null data takes the error path, which only closes the loading dialog and
                // shows no message.
                if (getView() != null && data != null && code == 200) {
                    getView().showDetail(data);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onStart(String tag) {
                // Runs the base callback's start handling before opening the loading dialog.
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    // Closes the dialog on failure; no text is shown to the driver on this path.
                    getView().dismissDialogLoading();
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    // Dismisses the dialog here as well as in onError, which covers the normal end
                    // of a successful request.
                    getView().dismissDialogLoading();
                }
            }
        });
    }

    @Override
    public void confirmEnter(String uuid) {
        repository.maintenanceConfirmIn(uuid, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String msg) {
                // Unlike loadDetail, data is not checked; the server message msg is what the view
                // shows on success.
                if (getView() != null && code == 200) {
                    getView().showEnterSuccess(msg);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    // Failures of the enter confirmation go to showError, while the leave
                    // confirmation below uses showMessage.
                    getView().showError(msg);
                }
            }
        });
    }

    @Override
    public void confirmLeave(String uuid) {
        repository.maintenanceConfirmLeave(uuid, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String msg) {
                if (getView() != null && code == 200) {
                    getView().showLeaveSuccess(msg);
                } else {
                    onError(tag, code, msg);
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

    @Override
    public void submitPayment(String uuid) {
        repository.pay(uuid, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String msg) {
                if (getView() != null && code == 200) {
                    // On success the view receives the returned data string rather than msg.
                    getView().showPaySuccess(data);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                // Any failure, including a non-200 reply, opens the payment failure dialog.
                if (getView() != null) {
                    getView().showPayFailureDialog();
                }
            }
        });
    }

    @Override
    public void updateStatus(String orderUuid, String type, String payNo) {
        // Sends the order id, type and payment number in one request; any failure opens the same
        // dialog as submitPayment.
        repository.payOrder(orderUuid, type, payNo, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String data, String msg) {
                if (getView() != null && code == 200) {
                    getView().showPayFailure(data);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().showPayFailureDialog();
                }
            }
        });
    }
}
