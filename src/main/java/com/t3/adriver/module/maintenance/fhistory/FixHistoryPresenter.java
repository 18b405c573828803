/*
 * Drives a fix-history screen: it forwards list, entry, leave and payment requests to
 * UserRepository and routes each callback back to the FixHistoryFragment it was built with. Every
 * callback checks getView() for null first, so a response that arrives after the view is gone is
 * dropped. Success needs code 200; any other code, and for list loads a null result too, goes to
 * the same callback's onError. The two list loads differ only in replacing or appending rows, and
 * both payment steps report failure through showPayFailure without the message.
 */
package com.t3.adriver.module.maintenance.fhistory;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.FixDetailEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class FixHistoryPresenter extends BasePresenter<FixHistoryFragment> implements FixHistoryContact.Presenter {
    /**
     * The single data source for all six requests; it is set by the constructor and never
     * reassigned.
     */
    private final UserRepository userRepository;

    @Inject
    public FixHistoryPresenter(@NotNull FixHistoryFragment fragment, UserRepository userRepository) {
        super(fragment);
        this.userRepository = userRepository;
    }

    /**
     * Loads one page and replaces the list with it; page and pageSize go to the repository
     * unchanged, and pageSize is reused to judge whether the page was full.
     */
    public void refreshOrders(final int page, final int pageSize) {
        userRepository.queryOrderByDriver(page, pageSize, getTag(),
                new NetCallback<PageResponse<FixDetailEntity>>() {
                    @Override
                    public void onSuccess(String tag, int code,@Nullable PageResponse<FixDetailEntity> result, String msg) {
                        if (getView() != null) {
                            if (result != null && code == 200) {
                                // a full page means more data may follow
                                boolean isMore = result.list != null && result.list.size() >= pageSize;
                                // setData gets the negated flag, which is true when the page came
                                // back short: with pageSize 20, a 20-row page passes false, a
                                // 7-row page passes true, and a null list passes true.
                                getView().getListControl().setData(result.list, !isMore);
                            } else {
                                // Reached on a non-200 code and also on a null body under code
                                // 200, so both show the same load error.
                                onError(tag, code, msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                        if (getView() != null) {
                            // The server msg is dropped here; only showLoadError is called.
                            getView().getListControl().showLoadError();
                        }
                    }
                });
    }

    /**
     * Same request and fullness test as refreshOrders, but the rows are appended; the caller picks
     * the page number, and nothing in this class tracks it.
     */
    public void loadMoreOrders(final int page, final int pageSize) {
        userRepository.queryOrderByDriver(page, pageSize, getTag(),
                new NetCallback<PageResponse<FixDetailEntity>>() {
                    @Override
                    public void onSuccess(String tag, int code,@Nullable PageResponse<FixDetailEntity> result, String msg) {
                        if (getView() != null) {
                            if (result != null && code == 200) {
                                // a full page means more data may follow
                                boolean isMore = result.list != null && result.list.size() >= pageSize;
                                // appendData receives the same short-page flag that setData gets
                                // in refreshOrders.
                                getView().getListControl().appendData(result.list, !isMore);
                            } else {
                                onError(tag, code, msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                        if (getView() != null) {
                            getView().getListControl().showLoadError();
                        }
                    }
                });
    }

    /**
     * Shows a loading dialog in onStart, hides it in onComplete, and on code 200 shows the
     * server's msg through showEnterDialog.
     */
    @Override
    public void confirmEnter(String uuid) {
        userRepository.maintenanceConfirmIn(uuid, getTag(), new NetCallback<String>() {
            @Override
            public void onStart(String tag) {
                // super runs before the dialog is shown, so the base callback's start handling
                // comes first.
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int code,@Nullable String result, String msg) {
                // With a null view the else branch still runs, but the null check in onError turns
                // it into a no-op; the result body is not used, only msg.
                if (getView() != null && code == 200) {
                    getView().showEnterDialog(msg);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    // Entry failures, like leave failures, are shown through showError.
                    getView().showError(msg);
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

    /**
     * Mirrors confirmEnter, but calls maintenanceConfirmLeave and ends in showOutDialog on
     * success.
     */
    @Override
    public void confirmOut(String orderUuid) {
        userRepository.maintenanceConfirmLeave(orderUuid, getTag(), new NetCallback<String>() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showDialogLoading();
                }
            }

            @Override
            public void onSuccess(String tag, int code,@Nullable String result, String msg) {
                if (getView() != null && code == 200) {
                    getView().showOutDialog(msg);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().showError(msg);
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

    /**
     * Fetches payment parameters for the order and passes the raw result string to
     * sendPaymentAuth; no loading dialog is shown for this request.
     */
    @Override
    public void requestPayParams(String orderUuid) {
        userRepository.pay(orderUuid, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code,@Nullable String result, String msg) {
                if (getView() != null && code == 200) {
                    getView().sendPaymentAuth(result);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().showPayFailure();
                }
            }
        });
    }

    /**
     * The repository takes the order id first, so userPayType and orderUuid swap places on the way
     * through; on code 200 the returned string goes to launchPaySdk.
     */
    @Override
    public void submitPayment(String userPayType, String orderUuid, String payWay) {
        userRepository.payOrder(orderUuid, userPayType, payWay, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code,@Nullable String result, String msg) {
                if (getView() != null && code == 200) {
                    getView().launchPaySdk(result);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                // Both payment steps share showPayFailure, so the view cannot tell which step
                // failed or why.
                if (getView() != null) {
                    getView().showPayFailure();
                }
            }
        });
    }
}
