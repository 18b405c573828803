/*
 * Turns socket pushes and calls from the order route screen into OrderRepository or UserRepository
 * requests, and each request gets its own NetCallback that routes the result back to
 * OrderRouteActivity. Most callbacks treat only code 200 as success and send other codes to their
 * own onError, which shows an error, hands it to ExceptionUtil or ignores it. handleRequestError
 * is shared by several of these error paths and turns code 20003 into a fresh order-detail load
 * through queryTotalFare. UserRepository carries state across calls: the sampling interval saved
 * by start and read by getIntervalTime, the voice config, stored call records and the reported
 * order id. queryCost starts a five-second fare poll that onDestroy stops by clearing the
 * CompositeDisposable.
 */
package com.briletia.car.driver.order.route;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.DriverMonitorSwitchEntity;
import com.t3.lib.data.ReportCalRouteRequestEntity;
import com.t3.lib.data.entity.ConfirmOrderFareEntity;
import com.t3.lib.data.entity.DrinkEntity;
import com.t3.lib.data.entity.GetonEntity;
import com.t3.lib.data.entity.IntervalOrderDetailEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.entity.OrderDetailEntity;
import com.t3.lib.data.entity.OrderInfoEntity;
import com.t3.lib.data.entity.RealTimeCostEntity;
import com.t3.lib.data.entity.TelxEntity;
import com.t3.lib.data.entity.TotalFareEntity;
import com.t3.lib.data.entity.UnconnectedRecordFormEntity;
import com.t3.lib.data.entity.VoiceConfigEntity;
import com.t3.lib.data.entity.WrapperPassengerEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.vo.OrderBean;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.socket.SocketData;
import com.t3.lib.utils.DateUtil;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.RxUtil;
import com.t3.lib.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the order route screen. Every network callback may arrive after the view has gone,
 * so each one checks getView() before using it. Fare polling started by queryCost lives in
 * disposables until onDestroy.
 */
public class OrderRoutePresenter extends BasePresenter<OrderRouteActivity> implements OrderRouteContract.Presenter {

    /**
     * Set once in the constructor and read by every order request below, including callbacks that
     * may run after the screen is gone.
     */
    private OrderRepository orderRepository;

    /**
     * Grabs the pushed order using the id and the two flags carried in the socket payload. The
     * grab only counts when a body is present and the code is 200. Anything else goes to onError,
     * which surfaces the status only for some orders.
     */
    @Override
    public void handleSocketEvent(SocketData socketData, int orderStatus) {
        orderRepository.grabOrder(socketData.orderUuid,socketData.order.isAppointRelay, socketData.order.isReturnHomeOrder,getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                // The untyped callback delivers data as Object, and this cast throws
                // ClassCastException if anything other than a NewGrabOrderEntity or null arrives.
                handleGrabResponse(tag, code, (NewGrabOrderEntity) data, message);
            }

            private void handleGrabResponse(String tag, int code, @Nullable NewGrabOrderEntity data, String message) {
                if (getView() != null) {
                    if (data != null && code == 200) {
                        getView().showGrabOrder(data, message, socketData);
                    } else {
                        // Example: a 200 with a null body, or a body with code 500, both land
                        // here, and so does a network failure, so the view sees one path for all
                        // failed grabs.
                        onError(tag, code, message);
                    }
                }

            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() != null) {
                    // Only orders whose typeTimeNew is 2 get a status message. For any other value
                    // a failed grab leaves the view unchanged.
                    if (socketData.order.typeTimeNew== 2) {
                        getView().showStatus(code, message, socketData.order.typeTimeNew);
                    }
                }
            }

        });


    }

    /**
     * Unlike handleSocketEvent, this real-time grab passes any non-null body to the view together
     * with its code, so the view decides what a non-200 code means. Only a null body or a request
     * failure reaches onRealTimeGrabFailed.
     */
    @Override
    public void handleSocketData(SocketData socketData) {
        orderRepository.realTimeGrabOrder(socketData.orderUuid,socketData.order.isAppointRelay,socketData.order.isReturnHomeOrder,getTag(),new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleNewGrabResponse(tag, code, (NewGrabOrderEntity) data, message);
            }

            private void handleNewGrabResponse(String tag, int code, @Nullable NewGrabOrderEntity data, String message) {
                if (getView() != null) {
                    if (data != null) {
                        getView().showNewGrabOrder(data, code,message, socketData);
                    } else {
                        onError(tag, code, message);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView()!=null){
                    getView().onRealTimeGrabFailed();
                }

            }
        });

    }

    /**
     * Supplies the cached driver entity, interval time, voice config and call records. It is also
     * handed to ExceptionUtil with every error that goes there.
     */
    UserRepository userRepository;


    /**
     * Each queryCost call adds one more polling subscription here. Two calls therefore issue two
     * fare requests per five-second period until the set is cleared.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * BasePresenter keeps the injected view, and the callbacks reach it later only through
     * getView().
     */
    @Inject
    public OrderRoutePresenter(OrderRouteActivity view, OrderRepository orderRepository,UserRepository userRepository) {
        super(view);
        this.orderRepository = orderRepository;
        this.userRepository=userRepository;
    }

    /**
     * Fetches the driver monitor switches and acts only on entries with monitorId 3. Their
     * monitorValue is a JSON object whose roundSeconds becomes the sampling interval. Non-200
     * codes and network failures leave the stored interval untouched.
     */
    @Override
    public void start() {
        orderRepository.getIntervalOrderDetailTime(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleIntervalResponse(tag, code, (String) data, message);
            }

            private void handleIntervalResponse(String tag, int code, @Nullable String data, String message) {
                if (code == 200) {
                    // data is a JSON array string, and each element maps to one
                    // DriverMonitorSwitchEntity.
                    List<DriverMonitorSwitchEntity> monitorSwitchEntityList = JSONObject.parseArray(data, DriverMonitorSwitchEntity.class);
                    for (DriverMonitorSwitchEntity monitorSwitchEntity : monitorSwitchEntityList) {
                        if (3 == monitorSwitchEntity.monitorId) {
                            String monitorValue = monitorSwitchEntity.monitorValue;
                            // An empty monitorValue skips parsing, so whatever interval was stored
                            // before stays in place.
                            if (!monitorValue.isEmpty()) {
                                final JSONObject jsonObject = JSON.parseObject(monitorValue);
                                //采集信息间隔时间
                                int roundSeconds = jsonObject.getInteger("roundSeconds");
                                // The activity field is only set while a view exists. The save
                                // below runs even without one, so a late response still updates
                                // what getIntervalTime returns.
                                if (getView() != null) {
                                    ((OrderRouteActivity) getView()).intervalSeconds = roundSeconds;
                                }
                                // Once this is saved as non-zero, getIntervalTime stops calling
                                // start.
                                userRepository.saveIntervalTime(roundSeconds);
                            }
                        }
                    }
                }


            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {

            }
        });
    }

    /**
     * Requests the voice config from the server. A 200 with a body is saved in UserRepository and
     * set on the activity. Both steps sit inside the view check, so a response that arrives after
     * the screen is gone is dropped entirely. Failures are ignored.
     */
    @Override
    public void destroy() {
        userRepository.getVoiceConfig(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleVoiceConfig(tag, code, (VoiceConfigEntity) data, message);
            }

            private void handleVoiceConfig(String tag, int code, @Nullable VoiceConfigEntity data, String message) {
                if (getView() != null) {
                    if (data != null && code == 200) {
                        userRepository.saveVoiceConfig(data);
                        ((OrderRouteActivity) getView()).voiceConfig = data;
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {

            }
        });
    }

    /**
     * Reports departure for the order. An empty id skips the request and calls queryTotalFare with
     * that same id instead. A 200 closes the page. Any other code becomes onError, so code 20003
     * ends in an order-detail reload.
     */
    @Override
    public void queryOrder(String orderUuid) {
        if (TextUtils.isEmpty(orderUuid)) {
            queryTotalFare(orderUuid);
            return;
        }
        orderRepository.depart(orderUuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleDepartResponse(tag, code, (String) data, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            // If the view is gone but the code is 200, control still reaches onError, where the
            // view check turns it into a no-op.
            private void handleDepartResponse(String tag, int code, @Nullable String data, String message) {
                if (getView() != null && code == 200) {
                    getView().finishPage();
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                // The one exception instance goes both to the view and to handleRequestError, so
                // both see the same code and message.
                RequestErrorException error = new RequestErrorException(code, message);
                if (getView() != null) {
                    getView().showNetworkError(error);
                    handleRequestError(error, orderUuid);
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

    /**
     * Reports arrival and shows the returned total fare. Failures show a load error and then go
     * through handleRequestError. An empty id falls back to queryTotalFare, as in queryOrder.
     */
    @Override
    public void queryDetail(String orderUuid) {
        if (TextUtils.isEmpty(orderUuid)) {
            queryTotalFare(orderUuid);
            return;
        }
        orderRepository.arrive(orderUuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleArriveResponse(tag, code, (TotalFareEntity) data, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            private void handleArriveResponse(String tag, int code, @Nullable TotalFareEntity data, String message) {
                if (getView() != null && code == 200) {
                    getView().showTotalFare(data);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                RequestErrorException error = new RequestErrorException(code, message);
                if (getView() != null) {
                    getView().showLoadError(error);
                    handleRequestError(error, orderUuid);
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

    /**
     * Fetches the real-time fare once, and each queryCost tick calls this same method. Failures
     * are only logged, so repeated failures during polling produce log lines rather than dialogs
     * or toasts.
     */
    @Override
    public void queryPassenger(String orderUuid) {
        if (TextUtils.isEmpty(orderUuid)) {
            queryTotalFare(orderUuid);
            return;
        }
        orderRepository.getRealtimeFareNew(orderUuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleFareResponse(tag, code, (RealTimeCostEntity) data, message);
            }

            private void handleFareResponse(String tag, int code, @Nullable RealTimeCostEntity data, String message) {
                if (getView() != null && code == 200) {
                    // A 200 with a null body is passed to the view as null. Only the code decides
                    // success here.
                    getView().showRealTimeCost(data);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                KLog.d("code : " + code + "message : " + message);
            }
        });
    }

    /**
     * Polls the fare every five seconds. Observable.interval emits 0 after the first 5 s, then 1
     * at 10 s and 2 at 15 s, and doOnNext turns each emission into a queryPassenger call. The
     * interval never completes on its own, so polling runs until disposables is cleared or an
     * exception ends the stream.
     */
    @Override
    public void queryCost(String orderUuid) {
        disposables.add(Observable.interval(5, TimeUnit.SECONDS)
                .compose(RxUtil.getIoMainTransformer())
                .doOnNext(aLong -> this.refreshFare(orderUuid, aLong))
                .subscribe(
                        aLong -> OrderRoutePresenter.onIntervalTick(aLong)
                        , throwable -> logError(throwable)));
    }

    /**
     * Tick body for the poll. The tick count is not used, so every tick sends the same request for
     * the same order.
     */
    private void refreshFare(String orderUuid, Long aLong) throws Exception {
        this.queryPassenger(orderUuid);
    }

    /**
     * The subscriber's onNext is empty because all the work happens earlier in doOnNext.
     */
    private static void onIntervalTick(Long aLong) throws Exception {

    }

    /**
     * Reached only when the stream errors. An error terminates the interval, so polling stops and
     * a new queryCost call is needed to resume it.
     */
    private static void logError(Throwable throwable) throws Exception {
        KLog.d("", throwable.getMessage());
    }

    /**
     * Returns the locally stored voice config without a request. The callback in destroy is what
     * refreshes this value.
     */
    public VoiceConfigEntity getVoiceConfig() {
        return userRepository.getVoiceConfig();
    }

    /**
     * Confirms the line for the order with the given status and voice task type. A 200 calls
     * onConfirmLineSuccess. Other outcomes show an error and go through handleRequestError. An
     * empty id falls back to queryTotalFare.
     */
    @Override
    public void reportEvent(String orderUuid, String orderStatus, String voiceTaskType) {
        if (TextUtils.isEmpty(orderUuid)) {
            queryTotalFare(orderUuid);
            return;
        }
        orderRepository.confirmLine(orderUuid, orderStatus, voiceTaskType, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleConfirmResponse(tag, code, (String) data, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            private void handleConfirmResponse(String tag, int code, @Nullable String data, String message) {
                if (getView() != null && code == 200) {
                    getView().onConfirmLineSuccess();
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                RequestErrorException error = new RequestErrorException(code, message);
                if (getView() != null) {
                    getView().showError(error);
                    handleRequestError(error, orderUuid);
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

    /**
     * Sends the getOn request and shows the returned GetonEntity on 200. Unlike the sibling
     * callbacks, onError builds the exception only when a view exists, then passes it to
     * showRequestError and handleRequestError.
     */
    @Override
    public void queryFare(String orderUuid) {
        if (TextUtils.isEmpty(orderUuid)) {
            queryTotalFare(orderUuid);
            return;
        }
        orderRepository.getOn(orderUuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleGetOnResponse(tag, code, (GetonEntity) data, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            private void handleGetOnResponse(String tag, int code, @Nullable GetonEntity data, String message) {
                if (getView() != null && code == 200) {
                    getView().showGetOn(data);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() != null) {
                    RequestErrorException error = new RequestErrorException(code, message);
                    getView().showRequestError(error);
                    handleRequestError(error, orderUuid);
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

    /**
     * Loads order detail and shows it with the silent flag off. This is the common fallback: the
     * empty-id branches above and the 20003 branch of handleRequestError all land here. Its errors
     * go straight to ExceptionUtil rather than handleRequestError, so a 20003 here cannot trigger
     * another reload.
     */
    @Override
    public void queryTotalFare(String orderUuid) {
        orderRepository.getOrderDetail(orderUuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleDetailResponse(tag, code, (OrderDetailEntity) data, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            private void handleDetailResponse(String tag, int code, @Nullable OrderDetailEntity data, String message) {
                if (getView() != null && code == 200) {
                    getView().showOrderDetail(data, false);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                // ExceptionUtil runs without a view check, so it receives null as the view when
                // the screen is gone.
                ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView());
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

    /**
     * Example: a depart that fails with code 20003 calls queryTotalFare(taskId) to redraw from
     * fresh detail, while code 500 goes to ExceptionUtil with the repository and the current view.
     * Throwables of any other type also go to ExceptionUtil, although every caller in this class
     * passes a RequestErrorException.
     */
    private void handleRequestError(Throwable error, String taskId) {
        if (error instanceof RequestErrorException) {
            RequestErrorException errorException = (RequestErrorException) error;
            if (errorException.getErrCode() == 20003) {
                queryTotalFare(taskId);
            } else {
                ExceptionUtil.handleException(error, userRepository, getView());
            }
        } else {
            ExceptionUtil.handleException(error, userRepository, getView());
        }
    }


    /**
     * Sends the same detail request as queryTotalFare, but isSilence changes three things. It
     * suppresses the loading indicator, it is passed on to showOrderDetail, and it sends failures
     * to an error dialog instead of ExceptionUtil. onComplete hides loading either way.
     */
    @Override
    public void toggleTracking(String orderUuid, boolean isSilence) {
        orderRepository.getOrderDetail(orderUuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleDetailResponse(tag, code, (OrderDetailEntity) data, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (!isSilence && getView() != null) {
                    getView().showLoading();
                }
            }

            private void handleDetailResponse(String tag, int code, @Nullable OrderDetailEntity data, String message) {
                if (getView() != null && code == 200) {
                    getView().showOrderDetail(data, isSilence);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                RequestErrorException error = new RequestErrorException(code, message);
                // Silent failures bypass ExceptionUtil completely, so whatever ExceptionUtil does
                // for a given code does not happen in silent mode.
                if (isSilence) {
                    if (getView() != null) {
                        getView().showErrorDialog(error, isSilence);
                    }
                } else {
                    ExceptionUtil.handleException(error, userRepository, getView());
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

    /**
     * Reports arrival at a point, sending startName with the order id. latLng is not sent and is
     * only handed to showLocation after a 200. On failure the view shows a cancel error, and
     * handleRequestError receives startName as its id, so a 20003 calls queryTotalFare with
     * startName.
     */
    @Override
    public void planRoute(LatLng latLng, String orderUuid, String startName) {
        orderRepository.arrivePoint(orderUuid, startName, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleArriveResponse(tag, code, (String) data, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            private void handleArriveResponse(String tag, int code, @Nullable String data, String message) {
                if (getView() != null && code == 200) {
                    getView().showLocation(latLng, orderUuid);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                RequestErrorException error = new RequestErrorException(code, message);
                if (getView() != null) {
                    getView().showCancelError(error);
                    handleRequestError(error, startName);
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

    /**
     * Calls pickUpPas and shows the returned passenger wrapper on 200. Other codes and failures
     * show a submit error and then go to ExceptionUtil.
     */
    @Override
    public void queryGetOn(String orderUuid) {
        orderRepository.pickUpPas(orderUuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handlePassengerResponse(tag, code, (WrapperPassengerEntity) data, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            private void handlePassengerResponse(String tag, int code, @Nullable WrapperPassengerEntity data, String message) {
                if (getView() != null && code == 200) {
                    getView().showPassenger(data);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                RequestErrorException error = new RequestErrorException(code, message);
                if (getView() != null) {
                    getView().showSubmitError(error);
                }
                // This call sits outside the view check, so ExceptionUtil runs even when the
                // screen is gone and receives a null view.
                ExceptionUtil.handleException(error, userRepository, getView());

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

    /**
     * Requests a virtual phone number for the order; call2Pas selects type 2, otherwise type 1.
     */
    @Override
    public void updateOrderStatus(String orderId, String status, boolean call2Pas) {
        // The driver uuid is read before the request is built. If getDriverEntity returns null,
        // the NullPointerException happens here, synchronously, and no callback ever runs.
        String driverUuid = userRepository.getDriverEntity().uuid;
        orderRepository.getVirtualNumber(driverUuid, orderId, status, call2Pas ? 2 : 1, getTag(),new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleTelxResponse(tag, code, (TelxEntity) data, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            private void handleTelxResponse(String tag, int code, @Nullable TelxEntity data, String message) {
                if (getView() != null && code == 200) {
                    // call2Pas is passed back so the view can tell which kind of number it
                    // received.
                    getView().showTelx(data, call2Pas);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                RequestErrorException error = new RequestErrorException(code, message);
                if (getView() != null) {
                    ExceptionUtil.handleException(error, userRepository, getView());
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

    /**
     * A stored 0 means no interval has been saved yet. In that case the method returns the default
     * 5 and calls start to fetch the real value. Example: the first call sees 0, returns 5 and
     * sends the request; after roundSeconds 10 is saved, the next call returns 10 with no request.
     * Every call made while the value is still 0 sends another request.
     */
    public int getIntervalTime() {
        int intervalTime = userRepository.getIntervalTime();
        if (intervalTime == 0) {
            intervalTime = 5;
            start();
        }
        return intervalTime;
    }

    @Override
    public void queryInterval(String orderUuid) {
        // Sends the stored unconnected call records for this order along with the cancel request.
        // A network failure is ignored. A non-200 response reports the server message through
        // showPrice.
        List<UnconnectedRecordFormEntity> persistentRecords = userRepository.getPhoneCall(orderUuid);
        orderRepository.cancelOrder(orderUuid, persistentRecords, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleCancelResponse(tag, code, (String) data, message);

            }

            private void handleCancelResponse(String tag, int code, @Nullable String data, String message) {
                // On 200 the response body goes to showPhone, while the other branch passes the
                // message text instead of the body.
                if (getView() != null) {
                    if (code == 200) {
                        getView().showPhone(data);
                    } else {
                        getView().showPrice(message);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {

            }
        });
    }

    /**
     * Sends the cancel check together with the stored call records. A null list from storage is
     * replaced by an empty one, so the request always carries a list.
     */
    @Override
    public void queryConfirmFare(String orderUuid) {
        List<UnconnectedRecordFormEntity> persistentRecords = userRepository.getPhoneCall(orderUuid);
        if (persistentRecords == null) {
            persistentRecords = new ArrayList<>();
        }
        orderRepository.cancelOrderCheck(orderUuid, persistentRecords, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleCheckResponse(tag, code, (String) data, message);
            }

            // Example: with the view gone and code 200, both view-guarded branches fail and the
            // message is toasted. Codes other than 200 and 19001001 are also toasted. Network
            // failures show nothing.
            private void handleCheckResponse(String tag, int code, @Nullable String data, String message) {
                if (getView() != null && code == 200) {
                    getView().showTitle(message);
                } else if (getView() != null && 19001001 == code) {
                    getView().showAddress(message);
                } // 只做toast
                else {
                    ToastUtil.getInstance().show(message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {

            }
        });
    }

    /**
     * Requests reassignment of the order. A 200 passes the order id back through showMessage,
     * codes 10022 and 10023 show the server message as a tip, and any other code goes through
     * onError to ExceptionUtil. The early return means no branch runs without a view.
     */
    @Override
    public void queryNewGrab(String orderUuid) {
        orderRepository.getOrderRessignment(orderUuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleReassignResponse(tag, code, (String) data, message);
            }

            private void handleReassignResponse(String tag, int code, @Nullable String data, String message) {
                if (getView() == null) {
                    return;
                }
                if (code == 200) {
                    getView().showMessage(orderUuid);
                } else if (code == 10022 || code == 10023) {
                    getView().showTip(message);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                RequestErrorException error = new RequestErrorException(code, message);
                if (getView() != null) {
                    ExceptionUtil.handleException(error, userRepository, getView());
                }
            }
        });
    }

    /**
     * Fetches the drink flag. A 200 without a body and every failure leave the view unchanged,
     * because the non-200 path ends in an empty onError.
     */
    @Override
    public void queryOrderInfo(String orderUuid) {
        orderRepository.getDrinkFlag(orderUuid, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleDrinkResponse(tag, code, (DrinkEntity) data, message);
            }

            private void handleDrinkResponse(String tag, int code, @Nullable DrinkEntity data, String message) {
                if (getView() != null && code == 200) {
                    if (data != null) {
                        getView().showState(data.drinkFlag);
                    }
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {

            }
        });
    }

    /**
     * Reports pick-up data and never touches the view. Any failure leaves the previously saved
     * order id in place.
     */
    @Override
    public void loadOrder(OrderBean bean) {
        orderRepository.reportPickUpData(bean,getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handlePickUpResponse(tag, code, (String) data, message);

            }

            private void handlePickUpResponse(String tag, int code, @Nullable String data, String message) {
                if (code == 200) {
                    // 联网成功缓存上报过的订单id
                    userRepository.saveCurrentOrderId(bean.orderUuid);
                }

            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {

            }
        });
    }

    /**
     * Sends confirmFare with all five amounts set to 0.0 and shows the ConfirmOrderFareEntity on
     * 200. Any other code or failure passes only the numeric code to showDuration, and the message
     * is dropped.
     */
    @Override
    public void queryTelx(String orderUuid) {
        orderRepository.confirmFare(orderUuid, 0.0, 0.0, 0.0, 0.0, 0.0, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleFareResponse(tag, code, (ConfirmOrderFareEntity) data, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            private void handleFareResponse(String tag, int code, @Nullable ConfirmOrderFareEntity data, String message) {
                if (getView() != null && code == 200) {
                    getView().showConfirmFare(data);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() != null) {
                    getView().showDuration(code);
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

    /**
     * The response message is logged on success and on failure alike. Nothing reaches the view, so
     * a route report never alerts the driver.
     */
    @Override
    public void reportRouteRequest(ReportCalRouteRequestEntity entity) {
        orderRepository.reportCalculateRoute(entity, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleReportResponse(tag, code, (String) data, message);
            }

            private void handleReportResponse(String tag, int code, @Nullable String data, String message) {
                KLog.d(message);
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                KLog.d(message);
            }
        });
    }

    /**
     * Reads the driver's current order state from the server; the view redraws from it.
     */
    public void queryOrderStatus(String orderUuid) {
        // reqOrderStatus receives only the tag. The typed callback gets an OrderInfoEntity
        // directly, so no cast is needed. A 200 without data is treated as a failure and sent to
        // ExceptionUtil.
        orderRepository.reqOrderStatus(getTag(), new NetCallback<OrderInfoEntity>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable OrderInfoEntity data, String message) {
                if (getView() != null && code == 200 && data != null) {
                    getView().showOrderInfo(data);
                } else {
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, message), userRepository, getView());
                }
            }
        });
    }

    /**
     * Fetches interval order detail and passes the result to showIntervalDetail whatever the code,
     * so the view can receive null. Failures are ignored. No loading indicator is shown, because
     * onStart and onComplete only call super.
     */
    @Override
    public void queryWrapper(String orderId) {
        orderRepository.intervalOrderDetail(orderId, getTag(),new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String message) {
                handleIntervalDetailResponse(tag, code, (IntervalOrderDetailEntity) data, message);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);

            }

            private void handleIntervalDetailResponse(String tag, int code, @Nullable IntervalOrderDetailEntity data, String message) {
                if (getView() != null) {
                    getView().showIntervalDetail(data);
                }
            }



            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {

            }
        });
    }


    /**
     * Builds a route report from one point. The point is wrapped in a one-element list so
     * routePath is a JSON array. The order id becomes routePlanUuid, the order status becomes
     * subStatus, the change reason is 0 and the change time is now, formatted with
     * DateUtil.DEFAULT_FORMAT. reportRouteRequest then sends it.
     */
    public void uploadNavigateChange(LatLng latLng, OrderBean orderBean) {
        List<LatLng> pointList = new ArrayList<>();
        pointList.add(latLng);
        // fastjson turns the one-element list into a JSON array holding a single serialized point.
        String  toJsonStr = JSON.toJSONString(pointList);
        ReportCalRouteRequestEntity reportCalRouteRequestEntity = new ReportCalRouteRequestEntity();
        reportCalRouteRequestEntity.setRoutePlanUuid(orderBean.orderUuid);
        reportCalRouteRequestEntity.setSubStatus(orderBean.orderStatus);
        KLog.e("uploadNavigateChange", "，接乘导航/送乘 结束点上报.toJsonStr:" + toJsonStr  + "状态：subStatus=" + orderBean.orderStatus);
        reportCalRouteRequestEntity.setRoutePath(toJsonStr);//经纬度List的json字符串
        reportCalRouteRequestEntity.setChangeReason(0);
        reportCalRouteRequestEntity.setChangeTime(DateUtil.formatMillis(System.currentTimeMillis(), DateUtil.DEFAULT_FORMAT));
        reportRouteRequest(reportCalRouteRequestEntity);

    }


    /**
     * clear disposes every running poll but, unlike dispose, leaves the container open, so a later
     * queryCost can still add to it. The size check only skips clearing an empty set. This cleanup
     * runs before the base class's own onDestroy.
     */
    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        if (disposables.size() > 0) {
            disposables.clear();
        }
        super.onDestroy(owner);
    }
}
