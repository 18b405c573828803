/*
 * Connects the bill-end fragment to order, user and map services. Each public request method
 * starts an asynchronous repository call, and its NetCallback reports back to the attached view. A
 * reply counts as success only with code 200. In most callbacks, a non-200 code or a detached view
 * is routed into the same callback's onError, which either passes the error to handleError or
 * ExceptionUtil or tells the view there is no data. recoverOrder, queryOrderStatus,
 * confirmCashPayment and searchNearbyRadius show and hide a loading indicator from onStart and
 * onComplete. Every view call is guarded by a null check on getView(), so replies that arrive
 * after the view is gone show nothing.
 */
package com.briletia.car.driver.order.bill.end;

import android.support.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.amap.AMapManager;
import com.t3.lib.data.entity.ForceRestEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.RechargeMileageEntity;
import com.t3.lib.data.entity.VoiceConfigEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import javax.inject.Inject;

public class BillEndPresenter extends BasePresenter<BillEndFragment>
        implements BillEndContract.Presenter {

    /**
     * Order-side service used for the order status and recharge mileage requests.
     */
    private OrderRepository orderRepository;
    /**
     * User-side service used by most requests here. It is also handed to ExceptionUtil with every
     * handled error, and unlike the other two dependencies it is package-visible and not final.
     */
    UserRepository userRepository;
    /**
     * Source of the last known coordinates read by getCurrentLocation.
     */
    private final AMapManager aMapManager;

    /**
     * Dependencies arrive through injection, and the fragment goes to BasePresenter as the view
     * that getView() later returns.
     */
    @Inject
    public BillEndPresenter(BillEndFragment fragment,
            OrderRepository orderRepository, UserRepository userRepository, AMapManager aMapManager) {
        super(fragment);
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.aMapManager = aMapManager;
    }

    @Override
    public void recoverOrder(String orderId) {
        // Asks for recovery of the given order, tagged with this presenter's getTag().
        // onRecoverSuccess fires only on code 200 while the view is still attached.
        userRepository.recoveryReceipt(orderId, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String result, String msg) {
                // A null view also falls into onError, but handleError then finds no view and does
                // nothing, so a late reply is silently dropped.
                if (getView() != null && code == 200) {
                    getView().onRecoverSuccess();
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                // Wraps the code and message in a RequestErrorException so that failures and
                // non-200 replies share one handler.
                handleError(new RequestErrorException(code, msg));
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(String tag) {
                // The indicator shown here is hidden again in onComplete.
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        });
    }

    @Override
    public void goOffline() {
        // The position comes from the map manager's last known fix, not from a fresh location
        // request.
        LatLng latLng = getCurrentLocation();
        // workOff takes longitude before latitude, the reverse of the order used by the LatLng
        // built in getCurrentLocation.
        userRepository.workOff(latLng.longitude, latLng.latitude, "", "",
                new NetCallback<String>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable String result,
                            String msg) {
                        // onWorkOffSuccess is reached only on code 200 with a view attached;
                        // anything else ends in handleError.
                        if (getView() != null && code == 200) {
                            BillEndPresenter.this.getView().onWorkOffSuccess();
                        } else {
                            onError(tag, code, msg);
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                        handleError(new RequestErrorException(code, msg));
                    }

                    @Override
                    public void onComplete(String tag) {
                        super.onComplete(tag);
                        getView();
                    }

                    @Override
                    public void onStart(String tag) {
                        super.onStart(tag);
                        getView();
                    }
                });
    }

    /**
     * Builds a LatLng with latitude first. For example, a last latitude of 31.2 and a last
     * longitude of 121.5 give LatLng(31.2, 121.5).
     */
    public LatLng getCurrentLocation() {
        return new LatLng(aMapManager.getLastLatitude(), aMapManager.getLastLongitude());
    }

    @Override
    public void queryOrderStatus() {
        // Fetches the order status and hands it to showOrderStatus, with loading shown around the
        // request.
        orderRepository.reqOrderStatus("", new NetCallback<OrderInfoEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable OrderInfoEntity result,
                    String msg) {
                // The result goes to showOrderStatus without a null check, so the view can receive
                // null together with code 200.
                if (getView() != null && code == 200) {
                    getView().showOrderStatus(result);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                handleError(new RequestErrorException(code, msg));
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void confirmCashPayment(String orderId) {
        // Cash payment is confirmed only on code 200. Any other code goes to the shared error
        // handler instead of disableCashButton.
        userRepository.tradeByCash(orderId, getTag(), new NetCallback<String>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable String result, String msg) {
                if (getView() != null && code == 200) {
                    getView().disableCashButton();
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                handleError(new RequestErrorException(code, msg));
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void checkForcedRest() {
        // A force-rest result is shown only when it is non-null and the code is 200.
        userRepository.forceToRest(1, getTag(), new NetCallback<ForceRestEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable ForceRestEntity result,
                    String msg) {
                if (getView() != null && result != null
                        && code == 200) {
                    getView().showForceRest(result);
                } else {
                    onError(tag, code, msg);
                }
            }

            // Failures and null results are not treated as errors here: the view is only told
            // there is no data, and this request uses no loading indicator.
            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    getView().onEmptyData();
                }
            }
        });
    }

    /**
     * Shared error path for the callbacks above. ExceptionUtil receives the throwable together
     * with the user repository and the view's activity, and nothing happens once the view is
     * detached.
     */
    private void handleError(Throwable throwable) {
        if (getView() != null) {
            ExceptionUtil.handleException(throwable, userRepository, getView().getActivity());
        }
    }

    @Override
    public void qryLowSOCElecRatio() {
        // The low battery prompt appears only when the result is non-null and the code is 200.
        // There is no loading indicator, and errors go straight to ExceptionUtil in the same way
        // handleError sends them.
        orderRepository.getRechargeMileage(getTag(), new NetCallback<RechargeMileageEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable RechargeMileageEntity result,
                    String msg) {
                if (getView() != null && code == 200 && result != null) {
                    getView().showLowBattery(result);
                } else {
                    onError(tag, code, msg);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, msg),
                            userRepository, getView().getActivity());
                }
            }
        });
    }

    @Override
    public void searchNearbyRadius(double locationLatitude, double locationLongitude,
            double keywords) {
        // The three doubles are forwarded unchanged, in the order latitude, longitude, keywords.
        userRepository.getChangeElectricStationList(locationLatitude,
                locationLongitude,
                keywords, getTag(),
                new NetCallback<String>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable String result,
                            String msg) {
                        // The station list arrives as a raw String and is passed as it is to
                        // showLowBatteryPage.
                        if (getView() != null && code == 200 && result != null) {
                            getView().showLowBatteryPage(result);
                        } else {
                            onError(tag, code, msg);
                        }
                    }

                    @Override
                    public void onStart(String tag) {
                        super.onStart(tag);
                        if (getView() != null) {
                            // This request uses a dialog loader, unlike the showLoading calls of
                            // the other requests.
                            getView().showDialogLoading();
                        }
                    }

                    @Override
                    public void onComplete(String tag) {
                        super.onComplete(tag);
                        if (getView() != null) {
                            getView().dismissDialogLoading();
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                        if (getView() != null) {
                            // onError closes the dialog itself, so the error path closes it
                            // without relying on onComplete.
                            getView().dismissDialogLoading();
                            ExceptionUtil.handleException(new RequestErrorException(code, msg),
                                    userRepository, getView().getActivity());
                        }
                    }
                });

    }

    /**
     * Returns the voice settings straight from the user repository, with no callback involved.
     */
    public VoiceConfigEntity getVoiceConfig() {
        return userRepository.getVoiceConfig();
    }
}
